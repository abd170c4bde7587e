/*
 * Declares five key items in the mod's deferred item register, each a plain Item with default
 * properties and no behaviour of its own.
 */
package net.mcreator.backroomslifeform.registry;

import net.mcreator.backroomslifeform.BackroomsLifeformMod;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The key items handed out at the level pedestals.
 */
public final class BackroomsExtraItems {
	/**
	 * Each supplier builds a new Item only when registration runs, so get() has no item to return
	 * before then.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, BackroomsLifeformMod.MODID);
	public static final RegistryObject<Item> PARTY_KEY = REGISTRY.register("party_key", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> OFFICE_KEY = REGISTRY.register("office_key", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> POOL_KEY = REGISTRY.register("pool_key", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> ATRIUM_KEY = REGISTRY.register("atrium_key", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> THRESHOLD_KEY = REGISTRY.register("threshold_key", () -> new Item(new Item.Properties()));

	private BackroomsExtraItems() {
	}
}
