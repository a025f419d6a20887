/*
 * Four int constants share the high half 0x7f0e, and each value's low 16 bits equal its name
 * suffix.
 */
package com.example.pacplayer;

public final class ResArrayIds {
	// 数组
	public static final int ARRAY_0000 = 0x7f0e0000;
	public static final int ARRAY_0001 = 0x7f0e0001;
	public static final int ARRAY_0002 = 0x7f0e0002;
	public static final int ARRAY_000C = 0x7f0e000c;
}
