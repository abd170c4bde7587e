// Stand-in for Minecraft 1.20.1: profile, inventory, menu, game mode, and chat and action bar kept apart.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.CommandSource;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity implements CommandSource {
	public final List<Component> chat = new ArrayList<>();
	public final List<Component> actionBar = new ArrayList<>();
	public AbstractContainerMenu f_36096_ = new AbstractContainerMenu();
	private final GameProfile profile;
	private final Inventory inventory = new Inventory(this);
	private GameType gameType = GameType.SURVIVAL;

	protected Player(Level level, GameProfile profile) {
		super(EntityType.f_20532_, level);
		this.profile = profile;
		m_20084_(profile.getId());
	}

	public GameProfile m_36316_() {
		return profile;
	}

	public Inventory m_150109_() {
		return inventory;
	}

	public ItemStack m_21120_(InteractionHand hand) {
		// The off hand is always empty here; Minecraft keeps an off-hand slot.
		return hand == InteractionHand.MAIN_HAND ? inventory.m_36056_() : ItemStack.f_41583_;
	}

	public boolean m_143403_(GameType gameType) {
		// Always true, even for the current mode, where Minecraft's server player returns false.
		this.gameType = gameType;
		return true;
	}

	public boolean m_5833_() {
		return gameType == GameType.SPECTATOR;
	}

	public boolean m_7500_() {
		return gameType == GameType.CREATIVE;
	}

	@Override
	public float m_20192_() {
		return 1.62F;
	}

	public void m_5661_(Component message, boolean toActionBar) {
		(toActionBar ? actionBar : chat).add(message);
	}

	@Override
	public void m_213846_(Component message) {
		chat.add(message);
	}
}
