// Stand-in for Forge 47: a channel that encodes, decodes and handles each message on the other side.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * What the server sends each player is kept; it reaches the client when that player is the one the
 * client plays as.
 */
public class SimpleChannel {
	private final Map<Class<?>, Codec<?>> codecs = new HashMap<>();
	private final Map<UUID, List<Object>> sent = new HashMap<>();

	public SimpleChannel(ResourceLocation name) {
	}

	public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		codecs.put(messageType, new Codec<>(encoder, decoder, handler));
	}

	/**
	 * From the client, as the player it plays as.
	 */
	public <M> void sendToServer(M message) {
		LocalPlayer player = Minecraft.m_91087_().f_91074_;
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		ServerPlayer sender = player == null || server == null ? null : server.m_6846_().m_11259_(player.m_20148_());
		handle(transmit(message), new NetworkEvent.Context(sender));
	}

	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		LocalPlayer client = Minecraft.m_91087_().f_91074_;
		for (ServerPlayer player : target.players()) {
			M received = transmit(message);
			sent.computeIfAbsent(player.m_20148_(), uuid -> new ArrayList<>()).add(received);
			if (client != null && client.m_20148_().equals(player.m_20148_())) {
				handle(received, new NetworkEvent.Context(null));
			}
		}
	}

	/**
	 * Host part: the messages the server sent to a player, as they arrived.
	 */
	public List<Object> sentTo(ServerPlayer player) {
		return sent.getOrDefault(player.m_20148_(), List.of());
	}

	private <M> M transmit(M message) {
		Codec<M> codec = codec(message);
		FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
		codec.encoder.accept(message, buffer);
		return codec.decoder.apply(buffer);
	}

	private <M> void handle(M message, NetworkEvent.Context context) {
		codec(message).handler.accept(message, () -> context);
	}

	@SuppressWarnings("unchecked")
	private <M> Codec<M> codec(M message) {
		Codec<M> codec = (Codec<M>) codecs.get(message.getClass());
		if (codec == null) {
			throw new IllegalArgumentException("Message not registered: " + message.getClass().getName());
		}
		return codec;
	}

	private record Codec<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
	}
}
