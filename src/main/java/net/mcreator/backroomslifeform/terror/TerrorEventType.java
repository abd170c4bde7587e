package net.mcreator.backroomslifeform.terror;

/**
 * The terror events that BackroomsServerConfig.isEnabled maps to a toggle.
 */
public enum TerrorEventType {
	PARTYGOER,
	PARTYGOER_STALKER,
	PARTYGOER_HORDE,
	PARTYGOER_CAKE,
	LIFEFORM,
	LIFEFORM_STALKER,
	HOWLER,
	SMILER,
	SKINSTEALER_WATCH,
	SKINSTEALER_ATTACK
}
