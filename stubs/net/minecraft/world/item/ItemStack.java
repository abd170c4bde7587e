// Stand-in for Minecraft 1.20.1: a count of one item, with an optional custom name.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack(null, 0);
	private final Item item;
	private final int count;
	private Component hoverName;

	public ItemStack(Item item) {
		this(item, 1);
	}

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public Item m_41720_() {
		return item;
	}

	public int m_41613_() {
		return count;
	}

	public boolean m_41619_() {
		return item == null || count <= 0;
	}

	public boolean m_150930_(Item other) {
		return !m_41619_() && item == other;
	}

	public ItemStack m_41714_(Component name) {
		this.hoverName = name;
		return this;
	}

	public Component m_41786_() {
		// Without a custom name this gives the item's toString, not Minecraft's translated item
		// name.
		return hoverName != null ? hoverName : Component.m_237113_(String.valueOf(item));
	}

	public ItemStack m_41777_() {
		return new ItemStack(item, count).m_41714_(hoverName);
	}
}
