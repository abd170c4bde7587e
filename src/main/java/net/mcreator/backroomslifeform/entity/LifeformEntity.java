/*
 * Adds the lifeform monster to the shared base, with the lifeform entity type, its own attribute
 * values and the LIFEFORM_SCREAM sound returned from the overridden m_7515_.
 */
package net.mcreator.backroomslifeform.entity;

import net.mcreator.backroomslifeform.init.BackroomsLifeformModEntities;
import net.mcreator.backroomslifeform.registry.BackroomsExtraSounds;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

public class LifeformEntity extends BackroomsMonsterEntity {
    /**
     * This is the client factory path: the packet is not read, and the type comes from
     * BackroomsLifeformModEntities.LIFEFORM.
     */
    public LifeformEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(BackroomsLifeformModEntities.LIFEFORM.get(), world);
    }

    /**
     * The wildcard type lets a subclass pass its own registered type through to the base.
     */
    public LifeformEntity(EntityType<? extends LifeformEntity> type, Level world) {
        super(type, world);
    }

    @Override
    protected SoundEvent m_7515_() {
        return BackroomsExtraSounds.LIFEFORM_SCREAM.get();
    }

    /**
     * BackroomsLifeformModEntities.registerAttributes builds this for the lifeform type; the
     * overridden values are 80, 0.3, 10 and 48.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 80.0)
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22281_, 10.0)
                .m_22268_(Attributes.f_22277_, 48.0);
    }
}
