/*
 * Carries one control panel change from client to server as two strings. The queued handler drops
 * the change unless there is a sender who passes the m_20310_(2) check. It then routes the change
 * by key to a BackroomsServerConfig setter, tells the sender in chat when that setter refuses, and
 * sends that player a fresh ClientBackroomsConfigPacket.
 */
package net.mcreator.backroomslifeform.network;

import java.util.function.Supplier;

import net.mcreator.backroomslifeform.BackroomsLifeformMod;
import net.mcreator.backroomslifeform.config.BackroomsConfigSnapshot;
import net.mcreator.backroomslifeform.config.BackroomsServerConfig;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Client to server: one control panel click, a config key and its new value as text.
 */
public class ServerBackroomsConfigActionPacket {
	private final String key;
	private final String value;

	public ServerBackroomsConfigActionPacket(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public ServerBackroomsConfigActionPacket(FriendlyByteBuf buffer) {
		// Key first, then value, the same order buffer writes them.
		this(buffer.m_130277_(), buffer.m_130277_());
	}

	public static void buffer(ServerBackroomsConfigActionPacket message, FriendlyByteBuf buffer) {
		buffer.m_130070_(message.key);
		buffer.m_130070_(message.value);
	}

	/**
	 * Applied only for a sender with permission level 2. The sender then gets the current snapshot
	 * with the open flag unset, so an open panel refreshes its labels.
	 */
	public static void handler(ServerBackroomsConfigActionPacket message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			ServerPlayer player = context.getSender();
			// A missing sender, or one who fails the check, gets no reply at all, not even a
			// snapshot.
			if (player == null || !player.m_20310_(2)) {
				return;
			}
			boolean applied = switch (message.key) {
				case "difficulty" -> BackroomsServerConfig.setDifficulty(message.value);
				// A value that does not parse as a number throws here, before the chat line and
				// the reply run.
				case "spawn_rate" -> BackroomsServerConfig.setSpawnRate(Double.parseDouble(message.value));
				case "min_event_delay_seconds" -> BackroomsServerConfig.setMinEventDelaySeconds(Integer.parseInt(message.value));
				case "max_event_delay_seconds" -> BackroomsServerConfig.setMaxEventDelaySeconds(Integer.parseInt(message.value));
				// Every other key is taken as a boolean option. Boolean.parseBoolean gives true
				// only for the text true in any case, and setBooleanOption decides whether the key
				// is known.
				default -> BackroomsServerConfig.setBooleanOption(message.key, Boolean.parseBoolean(message.value));
			};
			if (!applied) {
				player.m_5661_(Component.m_237113_("Could not set " + message.key + " to " + message.value + "."), false);
			}
			// Sent whether or not the change applied, so a refused value still brings the panel
			// back in line with the server's settings.
			BackroomsLifeformMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new ClientBackroomsConfigPacket(BackroomsConfigSnapshot.capture(), false));
		});
		context.setPacketHandled(true);
	}
}
