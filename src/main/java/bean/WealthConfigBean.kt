/*
 * Pairs non-null lists of Item0 and StructureParam entries.
 */
package bean

data class WealthConfigBean(
        val list: List<Item0>,
        val structureParams: List<StructureParam>
)
