package net.mcreator.backroomslifeform.config;

import java.util.Locale;

/**
 * Server difficulty, ordered from calm to abyss. NORMAL leaves both multipliers at 1.0.
 */
public enum BackroomsDifficulty {
	CALM("Calm", 0.5D, 0.7F),
	NORMAL("Normal", 1.0D, 1.0F),
	NIGHTMARE("Nightmare", 1.5D, 1.3F),
	ABYSS("Abyss", 2.0D, 1.6F);

	private final String displayName;
	private final double pressureMultiplier;
	private final float fearMultiplier;

	BackroomsDifficulty(String displayName, double pressureMultiplier, float fearMultiplier) {
		this.displayName = displayName;
		this.pressureMultiplier = pressureMultiplier;
		this.fearMultiplier = fearMultiplier;
	}

	public String id() {
		return name().toLowerCase(Locale.ROOT);
	}

	public String displayName() {
		return displayName;
	}

	public double pressureMultiplier() {
		return pressureMultiplier;
	}

	public float fearMultiplier() {
		return fearMultiplier;
	}

	/**
	 * Cycles in declaration order, ABYSS back to CALM.
	 */
	public BackroomsDifficulty next() {
		return values()[(ordinal() + 1) % values().length];
	}

	/**
	 * Case-insensitive; an unknown id or null gives NORMAL.
	 */
	public static BackroomsDifficulty fromId(String id) {
		for (BackroomsDifficulty difficulty : values()) {
			if (difficulty.id().equalsIgnoreCase(id)) {
				return difficulty;
			}
		}
		return NORMAL;
	}
}
