package net.mcreator.backroomslifeform.entity;

import net.mcreator.backroomslifeform.registry.BackroomsExtraEntities;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

/**
 * Stalker variant that reuses PartygoerEntity behaviour and differs only in its registered type
 * and reward.
 */
public class PartygoerStalkerEntity extends PartygoerEntity {

    /**
     * Client spawn path resolves the registered stalker type.
     */
    public PartygoerStalkerEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(BackroomsExtraEntities.PARTYGOER_STALKER.get(), world);
    }

    public PartygoerStalkerEntity(EntityType<? extends PartygoerEntity> entityType, Level world) {
        super(entityType, world);
        this.f_21364_ = 320;
    }
}
