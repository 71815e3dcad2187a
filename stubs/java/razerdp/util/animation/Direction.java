// Stand-in for razerdp BasePopup 3.x (not served by Maven Central): the edges an animation
// moves or scales from and to.
package razerdp.util.animation;

public enum Direction {
    IDLE(0, 0),
    TOP(0, -1),
    BOTTOM(0, 1);

    final int x;
    final int y;

    Direction(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
