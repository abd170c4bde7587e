/*
 * Adds the Partygoer to the shared monster base, with the partygoer entity type and its own
 * attribute values. BackroomsLifeformModEntities registers both the type and these attributes.
 */
package net.mcreator.backroomslifeform.entity;

import net.mcreator.backroomslifeform.init.BackroomsLifeformModEntities;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

public class PartygoerEntity extends BackroomsMonsterEntity {
    /**
     * The packet is ignored; the partygoer type comes from BackroomsLifeformModEntities.PARTYGOER.
     */
    public PartygoerEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(BackroomsLifeformModEntities.PARTYGOER.get(), world);
    }

    /**
     * Accepts any subtype's EntityType, which lets PartygoerStalkerEntity reuse this class under
     * its own registered type.
     */
    public PartygoerEntity(EntityType<? extends PartygoerEntity> type, Level world) {
        super(type, world);
    }

    /**
     * Overrides four attributes of Monster.m_33035_() with 30, 0.28, 5 and 40.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 30.0)
                .m_22268_(Attributes.f_22279_, 0.28)
                .m_22268_(Attributes.f_22281_, 5.0)
                .m_22268_(Attributes.f_22277_, 40.0);
    }
}
