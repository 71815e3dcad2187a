// Stand-in for AndroidAutoSize 1.2.x (not served by Maven Central): the spare units that can be
// adapted besides dp and sp.
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, MM
}
