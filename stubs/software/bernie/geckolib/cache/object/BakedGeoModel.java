// Stand-in for GeckoLib 4: only the type; models are not baked here.
package software.bernie.geckolib.cache.object;

public class BakedGeoModel {
}
