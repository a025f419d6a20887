package com.galnetra.tolink_ww;

public final class R {
}
