// Stand-in for Forge 47: a registered config.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public record ModConfig(Type type, ForgeConfigSpec spec) {
	public enum Type {
		COMMON, CLIENT, SERVER
	}
}
