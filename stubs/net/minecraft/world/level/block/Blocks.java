// Stand-in for Minecraft 1.20.1: distinct vanilla blocks; f_50016_ is air and f_50166_ a door.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {
	/**
	 * Every one here is a plain Block with no properties, whatever class Minecraft gives it.
	 */
	public static final Block f_50016_ = block(), f_49990_ = block(), f_50042_ = block(), f_50074_ = block(), f_50075_ = block(),
		f_50096_ = block(), f_50141_ = block(), f_50144_ = block(), f_50145_ = block(), f_50203_ = block(),
		f_50261_ = block(), f_50273_ = block(), f_50341_ = block(), f_50378_ = block(), f_50386_ = block(),
		f_50399_ = block(), f_50489_ = block(), f_50494_ = block(), f_50496_ = block(), f_50498_ = block(),
		f_50504_ = block(), f_50505_ = block(), f_50542_ = block(), f_50543_ = block(), f_50681_ = block(),
		f_50682_ = block(), f_50723_ = block(), f_50729_ = block(), f_50730_ = block(), f_50735_ = block(),
		f_152498_ = block(), f_152559_ = block(), f_152587_ = block();
	public static final Block f_50166_ = new DoorBlock(Properties.m_284310_());

	private Blocks() {
	}

	private static Block block() {
		return new Block(Properties.m_284310_());
	}
}
