/*
 * Declares seven plain blocks in the mod's deferred block register, all built from the same
 * properties call. Only the fluorescent light adds a function, one that returns 15 for every block
 * state. The fields hold RegistryObject handles, whose blocks exist only once REGISTRY has been
 * registered on the mod event bus and the registry event has run.
 */
package net.mcreator.backroomslifeform.registry;

import net.mcreator.backroomslifeform.BackroomsLifeformMod;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The blocks the Backrooms levels are built from.
 */
public final class BackroomsExtraBlocks {
	/**
	 * Entries are added at class load, but their suppliers build the blocks only during
	 * registration, each under its given path.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, BackroomsLifeformMod.MODID);
	public static final RegistryObject<Block> LEVEL0_CARPET = REGISTRY.register("level0_carpet", () -> new Block(BlockBehaviour.Properties.m_284310_()));
	public static final RegistryObject<Block> LEVEL0_CEILING_TILE = REGISTRY.register("level0_ceiling_tile", () -> new Block(BlockBehaviour.Properties.m_284310_()));
	public static final RegistryObject<Block> LEVEL0_WALL = REGISTRY.register("level0_wall", () -> new Block(BlockBehaviour.Properties.m_284310_()));
	public static final RegistryObject<Block> LEVEL0_FLUORESCENT_LIGHT = REGISTRY.register("level0_fluorescent_light", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60953_(state -> 15)));
	public static final RegistryObject<Block> OFFICE_FLOOR = REGISTRY.register("office_floor", () -> new Block(BlockBehaviour.Properties.m_284310_()));
	public static final RegistryObject<Block> OFFICE_WALL = REGISTRY.register("office_wall", () -> new Block(BlockBehaviour.Properties.m_284310_()));
	public static final RegistryObject<Block> POOL_TILE = REGISTRY.register("pool_tile", () -> new Block(BlockBehaviour.Properties.m_284310_()));

	private BackroomsExtraBlocks() {
	}
}
