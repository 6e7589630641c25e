/*
 * Global flag for whether tilt control is on; it defaults to true.
 */
package com.cylanor.shakemangames.data;

public class Config {
	// 是否开启重力感应
	public static boolean tiltEnabled = true;
}
