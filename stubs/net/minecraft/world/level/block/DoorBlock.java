// Stand-in for Minecraft 1.20.1: a two-block door.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class DoorBlock extends Block {
	/**
	 * Minecraft doors also have facing, open, hinge, powered.
	 */
	public static final EnumProperty<DoubleBlockHalf> f_52730_ = EnumProperty.m_61587_("half", DoubleBlockHalf.class);

	public DoorBlock(Properties properties) {
		super(properties);
	}
}
