package com.example.pacplayer;

public final class R {
}
