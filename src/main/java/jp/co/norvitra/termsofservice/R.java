package jp.co.norvitra.termsofservice;

public final class R {}
