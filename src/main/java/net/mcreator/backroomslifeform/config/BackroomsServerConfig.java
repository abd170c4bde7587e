/*
 * Declares the Forge server config for the Backrooms mod: entity event toggles, system toggles, a
 * difficulty, a spawn-rate multiplier and a min/max event delay range, all built into SPEC. Other
 * code reads the values through the static fields or through helpers that combine spawn rate and
 * difficulty into scheduling numbers. The setters check ranges before writing and report failure
 * with false instead of throwing. The two delay setters each check the new value against the
 * other's current value.
 */
package net.mcreator.backroomslifeform.config;

import net.mcreator.backroomslifeform.terror.TerrorEventType;
import net.minecraftforge.common.ForgeConfigSpec;

public final class BackroomsServerConfig {
	/**
	 * Every value must be defined on this builder before SPEC is built further down. Static fields
	 * initialise in declaration order, so new values belong above SPEC.
	 */
	private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

	public static final ForgeConfigSpec.BooleanValue ENABLE_PARTYGOER = BUILDER.comment("Enable the Partygoer dweller event.").define("entities.partygoer", true);
	public static final ForgeConfigSpec.BooleanValue ENABLE_PARTYGOER_STALKER = BUILDER.comment("Enable the Partygoer Stalker dweller event.").define("entities.partygoer_stalker", true);
	public static final ForgeConfigSpec.BooleanValue ENABLE_PARTYGOER_HORDE = BUILDER.comment("Enable the Partygoer Horde event.").define("entities.partygoer_horde", true);
	public static final ForgeConfigSpec.BooleanValue ENABLE_PARTYGOER_CAKE = BUILDER.comment("Enable the Partygoer Cake encounter.").define("entities.partygoer_cake", true);
	public static final ForgeConfigSpec.BooleanValue ENABLE_LIFEFORM = BUILDER.comment("Enable the Lifeform dweller event.").define("entities.lifeform", true);
	public static final ForgeConfigSpec.BooleanValue ENABLE_LIFEFORM_STALKER = BUILDER.comment("Enable the Lifeform Stalker dweller event.").define("entities.lifeform_stalker", true);
	public static final ForgeConfigSpec.BooleanValue ENABLE_HOWLER = BUILDER.comment("Enable the Hound hearing-based event.").define("entities.hound", true);
	public static final ForgeConfigSpec.BooleanValue ENABLE_SMILER = BUILDER.comment("Enable the Smiler jumpscare event.").define("entities.smiler", true);
	public static final ForgeConfigSpec.BooleanValue ENABLE_SKINSTEALER_WATCH = BUILDER.comment("Enable the distant Skinstealer watching event.").define("entities.skinstealer_watch", true);
	public static final ForgeConfigSpec.BooleanValue ENABLE_SKINSTEALER_ATTACK = BUILDER.comment("Enable the attacking Skinstealer event.").define("entities.skinstealer_attack", true);
	public static final ForgeConfigSpec.BooleanValue ENABLE_BONE_THIEF = BUILDER.comment("Enable the Bone Thief cave encounter.").define("entities.bone_thief", true);

	public static final ForgeConfigSpec.BooleanValue ENABLE_HEARTBEAT = BUILDER.comment("Enable the dynamic heartbeat system.").define("systems.heartbeat", true);
	public static final ForgeConfigSpec.BooleanValue ENABLE_STAMINA = BUILDER.comment("Enable the sprint stamina system.").define("systems.stamina", true);
	public static final ForgeConfigSpec.BooleanValue ENABLE_SANITY = BUILDER.comment("Enable the long-term sanity pressure system.").define("systems.sanity", true);
	public static final ForgeConfigSpec.BooleanValue ENABLE_SANITY_RED_LINES = BUILDER.comment("Enable the sanity red-line and smear overlay.").define("systems.sanity_red_lines", true);
	public static final ForgeConfigSpec.BooleanValue ENABLE_SCREEN_SHAKE = BUILDER.comment("Enable camera shake effects.").define("systems.screen_shake", true);
	public static final ForgeConfigSpec.BooleanValue ENABLE_JUMPSCARE = BUILDER.comment("Enable stronger close-range scare bursts.").define("systems.jumpscare", true);
	public static final ForgeConfigSpec.EnumValue<BackroomsDifficulty> DIFFICULTY = BUILDER.comment("Controls how fast and intense the Backrooms pressure becomes.").defineEnum("systems.difficulty", BackroomsDifficulty.NORMAL);

	/**
	 * Defaults to 1.0 and is limited to 0.1 through 5.0; setSpawnRate checks the same bounds.
	 */
	public static final ForgeConfigSpec.DoubleValue SPAWN_RATE = BUILDER.comment("Global multiplier for automatic terror event scheduling.").defineInRange("systems.spawn_rate", 1.0D, 0.1D, 5.0D);
	/**
	 * The spec checks the min range of 15 to 300 and the max range of 20 to 600 independently.
	 * Only the setters below also require min to stay under max.
	 */
	public static final ForgeConfigSpec.IntValue MIN_EVENT_DELAY_SECONDS = BUILDER.comment("Minimum delay between automatic events per player.").defineInRange("systems.min_event_delay_seconds", 50, 15, 300);
	public static final ForgeConfigSpec.IntValue MAX_EVENT_DELAY_SECONDS = BUILDER.comment("Maximum delay between automatic events per player.").defineInRange("systems.max_event_delay_seconds", 110, 20, 600);

	public static final ForgeConfigSpec SPEC = BUILDER.build();

	private BackroomsServerConfig() {
	}

	/**
	 * Maps an event type to its toggle through a chain of identity checks. A type without a branch
	 * here, and a null argument, both yield false.
	 */
	public static boolean isEnabled(TerrorEventType type) {
		if (type == TerrorEventType.PARTYGOER)
			return ENABLE_PARTYGOER.get();
		if (type == TerrorEventType.PARTYGOER_STALKER)
			return ENABLE_PARTYGOER_STALKER.get();
		if (type == TerrorEventType.PARTYGOER_HORDE)
			return ENABLE_PARTYGOER_HORDE.get();
		if (type == TerrorEventType.PARTYGOER_CAKE)
			return ENABLE_PARTYGOER_CAKE.get();
		if (type == TerrorEventType.LIFEFORM)
			return ENABLE_LIFEFORM.get();
		if (type == TerrorEventType.LIFEFORM_STALKER)
			return ENABLE_LIFEFORM_STALKER.get();
		if (type == TerrorEventType.HOWLER)
			return ENABLE_HOWLER.get();
		if (type == TerrorEventType.SMILER)
			return ENABLE_SMILER.get();
		if (type == TerrorEventType.SKINSTEALER_WATCH)
			return ENABLE_SKINSTEALER_WATCH.get();
		if (type == TerrorEventType.SKINSTEALER_ATTACK)
			return ENABLE_SKINSTEALER_ATTACK.get();
		return false;
	}

	public static BackroomsDifficulty getDifficulty() {
		return DIFFICULTY.get();
	}

	/**
	 * Scales the configured rate by the difficulty's pressure multiplier and floors the product at
	 * 0.1. For example, a rate of 0.1 with a multiplier of 0.5 gives 0.05, which is raised to 0.1.
	 * The floor also keeps getAverageDelayTicks from dividing by zero.
	 */
	public static double getEffectiveSpawnRate() {
		return Math.max(0.1D, SPAWN_RATE.get() * getDifficulty().pressureMultiplier());
	}

	public static float getFearIntensityMultiplier() {
		return getDifficulty().fearMultiplier();
	}

	/**
	 * Matches the lowercased name against the option keys, including aliases such as howler for
	 * hound and red_lines for sanity_red_lines, then sets that toggle. It returns false only for
	 * an unknown name, and in that case nothing is written; a null name throws.
	 */
	public static boolean setBooleanOption(String name, boolean enabled) {
		boolean found = true;
		switch (name.toLowerCase()) {
			case "partygoer" -> ENABLE_PARTYGOER.set(enabled);
			case "partygoer_stalker" -> ENABLE_PARTYGOER_STALKER.set(enabled);
			case "partygoer_horde" -> ENABLE_PARTYGOER_HORDE.set(enabled);
			case "partygoer_cake" -> ENABLE_PARTYGOER_CAKE.set(enabled);
			case "lifeform" -> ENABLE_LIFEFORM.set(enabled);
			case "lifeform_stalker" -> ENABLE_LIFEFORM_STALKER.set(enabled);
			case "hound", "howler" -> ENABLE_HOWLER.set(enabled);
			case "smiler" -> ENABLE_SMILER.set(enabled);
			case "skinstealer_watch" -> ENABLE_SKINSTEALER_WATCH.set(enabled);
			case "skinstealer_attack" -> ENABLE_SKINSTEALER_ATTACK.set(enabled);
			case "bone_thief" -> ENABLE_BONE_THIEF.set(enabled);
			case "heartbeat" -> ENABLE_HEARTBEAT.set(enabled);
			case "stamina" -> ENABLE_STAMINA.set(enabled);
			case "sanity" -> ENABLE_SANITY.set(enabled);
			case "sanity_red_lines", "red_lines", "sanity_lines" -> ENABLE_SANITY_RED_LINES.set(enabled);
			case "screenshake", "screen_shake" -> ENABLE_SCREEN_SHAKE.set(enabled);
			case "jumpscare" -> ENABLE_JUMPSCARE.set(enabled);
			default -> found = false;
		}
		return found;
	}

	/**
	 * Leaves parsing of the id to BackroomsDifficulty.fromId and always reports success, so the
	 * return value gives callers no way to tell how the id was handled.
	 */
	public static boolean setDifficulty(String id) {
		DIFFICULTY.set(BackroomsDifficulty.fromId(id));
		return true;
	}

	/**
	 * Rejects values outside 0.1 to 5.0 with false, matching the bounds declared for SPAWN_RATE.
	 */
	public static boolean setSpawnRate(double rate) {
		if (rate < 0.1D || rate > 5.0D)
			return false;
		SPAWN_RATE.set(rate);
		return true;
	}

	/**
	 * Requires min to be strictly below the current max. With 50 and 110 stored, moving to 200 and
	 * 400 needs setMaxEventDelaySeconds(400) first, because setMinEventDelaySeconds(200) fails
	 * while max is still 110.
	 */
	public static boolean setMinEventDelaySeconds(int seconds) {
		if (seconds < 15 || seconds > 300 || seconds >= MAX_EVENT_DELAY_SECONDS.get())
			return false;
		MIN_EVENT_DELAY_SECONDS.set(seconds);
		return true;
	}

	/**
	 * Mirrors the min setter: the new max must exceed the current min, so equal values are refused
	 * from both sides.
	 */
	public static boolean setMaxEventDelaySeconds(int seconds) {
		if (seconds < 20 || seconds > 600 || seconds <= MIN_EVENT_DELAY_SECONDS.get())
			return false;
		MAX_EVENT_DELAY_SECONDS.set(seconds);
		return true;
	}

	/**
	 * Takes the midpoint of the delay range, divides it by the effective spawn rate and converts
	 * seconds to ticks at 20 per second. With the defaults of 50 and 110 and an effective rate of
	 * 1.0, this gives 80 seconds, or 1600 ticks. Doubling the rate halves the result to 800.
	 */
	public static int getAverageDelayTicks() {
		double averageSeconds = (MIN_EVENT_DELAY_SECONDS.get() + MAX_EVENT_DELAY_SECONDS.get()) / 2.0D;
		return (int) Math.round(averageSeconds / getEffectiveSpawnRate() * 20.0D);
	}
}
