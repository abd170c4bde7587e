/*
 * Holds a fixed copy of every server-side Backrooms setting so it can be sent over the network and
 * printed as text. capture reads the live values from BackroomsServerConfig. write puts the fields
 * into a FriendlyByteBuf, and read rebuilds a snapshot from such a buffer. describe renders a
 * one-line summary. read must consume the fields in exactly the order write emits them, so any
 * field added or moved in one of them must be changed in the other as well.
 */
package net.mcreator.backroomslifeform.config;

import java.util.Locale;

import net.minecraft.network.FriendlyByteBuf;

public record BackroomsConfigSnapshot(
	boolean partygoer,
	boolean partygoerStalker,
	boolean partygoerHorde,
	boolean partygoerCake,
	boolean lifeform,
	boolean lifeformStalker,
	boolean hound,
	boolean smiler,
	boolean skinstealerWatch,
	boolean skinstealerAttack,
	boolean boneThief,
	boolean heartbeat,
	boolean stamina,
	boolean sanity,
	boolean sanityRedLines,
	boolean screenShake,
	boolean jumpscare,
	BackroomsDifficulty difficulty,
	double spawnRate,
	int minEventDelaySeconds,
	int maxEventDelaySeconds
) {
	/**
	 * Reads each config value at the moment of the call, so later changes to the server config are
	 * not reflected in the returned record. The hound component takes its value from
	 * ENABLE_HOWLER.
	 */
	public static BackroomsConfigSnapshot capture() {
		return new BackroomsConfigSnapshot(
			BackroomsServerConfig.ENABLE_PARTYGOER.get(),
			BackroomsServerConfig.ENABLE_PARTYGOER_STALKER.get(),
			BackroomsServerConfig.ENABLE_PARTYGOER_HORDE.get(),
			BackroomsServerConfig.ENABLE_PARTYGOER_CAKE.get(),
			BackroomsServerConfig.ENABLE_LIFEFORM.get(),
			BackroomsServerConfig.ENABLE_LIFEFORM_STALKER.get(),
			BackroomsServerConfig.ENABLE_HOWLER.get(),
			BackroomsServerConfig.ENABLE_SMILER.get(),
			BackroomsServerConfig.ENABLE_SKINSTEALER_WATCH.get(),
			BackroomsServerConfig.ENABLE_SKINSTEALER_ATTACK.get(),
			BackroomsServerConfig.ENABLE_BONE_THIEF.get(),
			BackroomsServerConfig.ENABLE_HEARTBEAT.get(),
			BackroomsServerConfig.ENABLE_STAMINA.get(),
			BackroomsServerConfig.ENABLE_SANITY.get(),
			BackroomsServerConfig.ENABLE_SANITY_RED_LINES.get(),
			BackroomsServerConfig.ENABLE_SCREEN_SHAKE.get(),
			BackroomsServerConfig.ENABLE_JUMPSCARE.get(),
			BackroomsServerConfig.getDifficulty(),
			BackroomsServerConfig.SPAWN_RATE.get(),
			BackroomsServerConfig.MIN_EVENT_DELAY_SECONDS.get(),
			BackroomsServerConfig.MAX_EVENT_DELAY_SECONDS.get()
		);
	}

	/**
	 * Consumes seventeen booleans, then the difficulty id, a double and two ints, in the same
	 * order write produces them. Adding, removing or reordering a field here without matching
	 * write shifts every later value. The difficulty is rebuilt from its id through
	 * BackroomsDifficulty.fromId.
	 */
	public static BackroomsConfigSnapshot read(FriendlyByteBuf buf) {
		return new BackroomsConfigSnapshot(
			buf.readBoolean(),
			buf.readBoolean(),
			buf.readBoolean(),
			buf.readBoolean(),
			buf.readBoolean(),
			buf.readBoolean(),
			buf.readBoolean(),
			buf.readBoolean(),
			buf.readBoolean(),
			buf.readBoolean(),
			buf.readBoolean(),
			buf.readBoolean(),
			buf.readBoolean(),
			buf.readBoolean(),
			buf.readBoolean(),
			buf.readBoolean(),
			buf.readBoolean(),
			BackroomsDifficulty.fromId(buf.m_130277_()),
			buf.readDouble(),
			buf.readInt(),
			buf.readInt()
		);
	}

	public void write(FriendlyByteBuf buf) {
		buf.writeBoolean(this.partygoer);
		buf.writeBoolean(this.partygoerStalker);
		buf.writeBoolean(this.partygoerHorde);
		buf.writeBoolean(this.partygoerCake);
		buf.writeBoolean(this.lifeform);
		buf.writeBoolean(this.lifeformStalker);
		buf.writeBoolean(this.hound);
		buf.writeBoolean(this.smiler);
		buf.writeBoolean(this.skinstealerWatch);
		buf.writeBoolean(this.skinstealerAttack);
		buf.writeBoolean(this.boneThief);
		buf.writeBoolean(this.heartbeat);
		buf.writeBoolean(this.stamina);
		buf.writeBoolean(this.sanity);
		buf.writeBoolean(this.sanityRedLines);
		buf.writeBoolean(this.screenShake);
		buf.writeBoolean(this.jumpscare);
		// The difficulty travels as its id, and read turns that id back into a value through
		// fromId.
		buf.m_130070_(this.difficulty.id());
		buf.writeDouble(this.spawnRate);
		buf.writeInt(this.minEventDelaySeconds);
		buf.writeInt(this.maxEventDelaySeconds);
	}

	/**
	 * Builds a single line with the difficulty name lowercased and the spawn rate at two decimals
	 * under Locale.ROOT, so a rate of 1.0 always prints as spawn_rate=1.00. The system flags come
	 * before the entity flags, which is a different order from the record's components.
	 */
	public String describe() {
		return "Backrooms config | difficulty=" + this.difficulty.displayName().toLowerCase(Locale.ROOT)
			+ ", spawn_rate=" + String.format(Locale.ROOT, "%.2f", this.spawnRate)
			+ ", min_delay=" + this.minEventDelaySeconds + "s, max_delay=" + this.maxEventDelaySeconds + "s"
			+ ", heartbeat=" + this.heartbeat
			+ ", stamina=" + this.stamina
			+ ", sanity=" + this.sanity
			+ ", sanity_red_lines=" + this.sanityRedLines
			+ ", screen_shake=" + this.screenShake
			+ ", jumpscare=" + this.jumpscare
			+ ", partygoer=" + this.partygoer
			+ ", partygoer_stalker=" + this.partygoerStalker
			+ ", partygoer_horde=" + this.partygoerHorde
			+ ", partygoer_cake=" + this.partygoerCake
			+ ", lifeform=" + this.lifeform
			+ ", lifeform_stalker=" + this.lifeformStalker
			+ ", hound=" + this.hound
			+ ", smiler=" + this.smiler
			+ ", skinstealer_watch=" + this.skinstealerWatch
			+ ", skinstealer_attack=" + this.skinstealerAttack
			+ ", bone_thief=" + this.boneThief;
	}
}
