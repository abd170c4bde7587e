/*
 * Carries the Backrooms run state from server to client as one boolean and three ints. buffer
 * writes the fields in the order the buffer constructor reads them back, and handler passes them
 * to BackroomsDimensionClientEvents.apply on the game thread.
 */
package net.mcreator.backroomslifeform.network;

import java.util.function.Supplier;

import net.mcreator.backroomslifeform.client.BackroomsDimensionClientEvents;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to client: whether a run is active, its level, and the blackout and smiler fear ticks to
 * show.
 */
public class ClientBackroomsDimensionPacket {
	private final boolean active;
	private final int level;
	private final int blackoutTicks;
	private final int smilerFearTicks;

	public ClientBackroomsDimensionPacket(boolean active, int level, int blackoutTicks, int smilerFearTicks) {
		this.active = active;
		this.level = level;
		this.blackoutTicks = blackoutTicks;
		this.smilerFearTicks = smilerFearTicks;
	}

	public ClientBackroomsDimensionPacket(FriendlyByteBuf buffer) {
		// Reads in exactly the order buffer writes: the boolean, then level, blackout ticks and
		// smiler fear ticks. Changing the order on one side alone shifts every later field.
		this(buffer.readBoolean(), buffer.readInt(), buffer.readInt(), buffer.readInt());
	}

	public static void buffer(ClientBackroomsDimensionPacket message, FriendlyByteBuf buffer) {
		buffer.writeBoolean(message.active);
		buffer.writeInt(message.level);
		buffer.writeInt(message.blackoutTicks);
		buffer.writeInt(message.smilerFearTicks);
	}

	public static void handler(ClientBackroomsDimensionPacket message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// enqueueWork defers the call from the network thread to the game thread. apply takes the
		// active flag and the two tick counts.
		context.enqueueWork(() -> BackroomsDimensionClientEvents.apply(message.active, message.blackoutTicks, message.smilerFearTicks));
		context.setPacketHandled(true);
	}
}
