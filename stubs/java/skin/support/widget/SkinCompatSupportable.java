// Stand-in for skin-support 4.x (not served by Maven Central): a view that re-reads its skinned
// resources when the skin changes.
package skin.support.widget;

public interface SkinCompatSupportable {
    void applySkin();
}
