/*
 * Defines a LifeformEntity variant registered as LIFEFORM_STALKER; both constructors end in the
 * typed one. Its only change shown here is setting f_21364_ to 320.
 */
package net.mcreator.backroomslifeform.entity;

import net.mcreator.backroomslifeform.registry.BackroomsExtraEntities;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

public class LifeformStalkerEntity extends LifeformEntity {

    public LifeformStalkerEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(BackroomsExtraEntities.LIFEFORM_STALKER.get(), world);
    }

    public LifeformStalkerEntity(EntityType<? extends LifeformEntity> entityType, Level world) {
        super(entityType, world);
        this.f_21364_ = 320;
    }
}
