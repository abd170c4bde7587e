/*
 * Adds the Smiler to the shared monster base, differing only in its registered type and attribute
 * values. The client path resolves BackroomsExtraEntities.SMILER.
 */
package net.mcreator.backroomslifeform.entity;

import net.mcreator.backroomslifeform.registry.BackroomsExtraEntities;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

public class SmilerEntity extends BackroomsMonsterEntity {
    /**
     * The packet is ignored; the type is fetched from the registry object.
     */
    public SmilerEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(BackroomsExtraEntities.SMILER.get(), world);
    }

    public SmilerEntity(EntityType<SmilerEntity> type, Level world) {
        super(type, world);
    }

    /**
     * Overrides four attributes of Monster.m_33035_() with 20, 0.25, 4 and 32, the lowest first
     * value among these monsters.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 20.0)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22281_, 4.0)
                .m_22268_(Attributes.f_22277_, 32.0);
    }
}
