// Stand-in for AndroidAutoSize 1.2.x (me.jessyan:autosize, not served by Maven Central): marks an
// activity or fragment that keeps the system density.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
