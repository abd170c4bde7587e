/*
 * Sets up the mod when Forge constructs it. It registers the server config and attaches five
 * deferred registers to the mod event bus. It then registers three packet types on one network
 * channel, giving them ids in call order, and subscribes the dimension manager to game events. The
 * channel and the id counter are static, and every packet registration goes through
 * addNetworkMessage.
 */
package net.mcreator.backroomslifeform;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.mcreator.backroomslifeform.config.BackroomsServerConfig;
import net.mcreator.backroomslifeform.dimension.BackroomsDimensionManager;
import net.mcreator.backroomslifeform.init.BackroomsLifeformModEntities;
import net.mcreator.backroomslifeform.network.ClientBackroomsConfigPacket;
import net.mcreator.backroomslifeform.network.ClientBackroomsDimensionPacket;
import net.mcreator.backroomslifeform.network.ServerBackroomsConfigActionPacket;
import net.mcreator.backroomslifeform.registry.BackroomsExtraBlocks;
import net.mcreator.backroomslifeform.registry.BackroomsExtraEntities;
import net.mcreator.backroomslifeform.registry.BackroomsExtraItems;
import net.mcreator.backroomslifeform.registry.BackroomsExtraSounds;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod("backrooms_lifeform")
public class BackroomsLifeformMod {
	public static final String MODID = "backrooms_lifeform";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * The channel is named backrooms_lifeform:backrooms_lifeform. Both version checks accept only
	 * a peer reporting "1", so changing PROTOCOL_VERSION makes peers on any other value fail the
	 * check.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * Holds the next packet id; each addNetworkMessage call uses the current value and then raises
	 * it by one.
	 */
	private static int messageID = 0;

	public BackroomsLifeformMod() {
		ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, BackroomsServerConfig.SPEC);
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		BackroomsExtraBlocks.REGISTRY.register(bus);
		BackroomsExtraItems.REGISTRY.register(bus);
		BackroomsExtraSounds.REGISTRY.register(bus);
		BackroomsLifeformModEntities.REGISTRY.register(bus);
		BackroomsExtraEntities.REGISTRY.register(bus);
		// The ids follow call order: config packet 0, config action 1, dimension packet 2. Client
		// and server run this same constructor, so reordering these lines shifts the ids on both
		// sides, and a build using the old order would then disagree with this one.
		addNetworkMessage(ClientBackroomsConfigPacket.class, ClientBackroomsConfigPacket::buffer, ClientBackroomsConfigPacket::new, ClientBackroomsConfigPacket::handler);
		addNetworkMessage(ServerBackroomsConfigActionPacket.class, ServerBackroomsConfigActionPacket::buffer, ServerBackroomsConfigActionPacket::new, ServerBackroomsConfigActionPacket::handler);
		addNetworkMessage(ClientBackroomsDimensionPacket.class, ClientBackroomsDimensionPacket::buffer, ClientBackroomsDimensionPacket::new, ClientBackroomsDimensionPacket::handler);
		// The manager goes on the Forge game bus rather than the mod bus used by the registers
		// above, so its handlers get game events, not mod lifecycle events.
		MinecraftForge.EVENT_BUS.register(BackroomsDimensionManager.INSTANCE);
	}

	/**
	 * Registers one message type with the next free id. The encoder writes a message into the
	 * buffer, the decoder rebuilds it, and messageConsumer handles it on arrival.
	 */
	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}
}
