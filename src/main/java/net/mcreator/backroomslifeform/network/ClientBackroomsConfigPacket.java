/*
 * Moves a config snapshot and an open flag across the channel. Encoding and decoding must keep the
 * same field order, and the handler defers screen work to the client's main thread.
 */
package net.mcreator.backroomslifeform.network;

import java.util.function.Supplier;

import net.mcreator.backroomslifeform.client.screen.BackroomsConfigScreen;
import net.mcreator.backroomslifeform.config.BackroomsConfigSnapshot;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to client: the current config. With open set, a closed control panel is opened; an open
 * one is refreshed either way.
 */
public class ClientBackroomsConfigPacket {
	private final BackroomsConfigSnapshot snapshot;
	private final boolean open;

	public ClientBackroomsConfigPacket(BackroomsConfigSnapshot snapshot, boolean open) {
		this.snapshot = snapshot;
		this.open = open;
	}

	public ClientBackroomsConfigPacket(FriendlyByteBuf buffer) {
		// Java evaluates arguments left to right, so the snapshot is read before the flag,
		// matching the write order in buffer.
		this(BackroomsConfigSnapshot.read(buffer), buffer.readBoolean());
	}

	public static void buffer(ClientBackroomsConfigPacket message, FriendlyByteBuf buffer) {
		// The snapshot goes first and the flag second; the decoding constructor relies on that
		// order.
		message.snapshot.write(buffer);
		buffer.writeBoolean(message.open);
	}

	public static void handler(ClientBackroomsConfigPacket message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// enqueueWork moves the screen call from the network thread onto the main client thread,
		// where screens are updated.
		context.enqueueWork(() -> BackroomsConfigScreen.openOrRefresh(message.snapshot, message.open));
		// The packet is marked handled at once, while the queued work runs later.
		context.setPacketHandled(true);
	}
}
