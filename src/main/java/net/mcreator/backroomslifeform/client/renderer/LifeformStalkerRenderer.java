/*
 * Renders the lifeform stalker through GeckoLib with its own model class. It draws through a
 * render type built from the entity's texture lookup and is scaled to twice the modelled size in
 * height and width.
 */
package net.mcreator.backroomslifeform.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.backroomslifeform.entity.LifeformStalkerEntity;
import net.mcreator.backroomslifeform.entity.model.LifeformStalkerModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LifeformStalkerRenderer extends GeoEntityRenderer<LifeformStalkerEntity> {
    public LifeformStalkerRenderer(EntityRendererProvider.Context context) {
        super(context, new LifeformStalkerModel());
        this.f_114477_ = 1.0F;
    }

    @Override
    public RenderType getRenderType(LifeformStalkerEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // Builds the render type from m_5478_ of the entity rather than from the texture parameter
        // passed in.
        return RenderType.m_110473_(m_5478_(animatable));
    }

    @Override
    public void preRender(PoseStack poseStack, LifeformStalkerEntity animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // The scale is set on every pre-render, including re-renders, before the superclass
        // applies it, so the stalker is always drawn at twice the model's height and width.
        this.scaleHeight = 2.0F;
        this.scaleWidth = 2.0F;
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
