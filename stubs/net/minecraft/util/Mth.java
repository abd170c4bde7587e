// Stand-in for Minecraft 1.20.1: math helpers.
package net.minecraft.util;

public final class Mth {
	private Mth() {
	}

	public static double m_14008_(double value, double min, double max) {
		return value < min ? min : Math.min(value, max);
	}

	public static float m_14036_(float value, float min, float max) {
		return value < min ? min : Math.min(value, max);
	}

	public static int m_14143_(float value) {
		return (int) Math.floor(value);
	}

	public static int m_14107_(double value) {
		return (int) Math.floor(value);
	}
}
