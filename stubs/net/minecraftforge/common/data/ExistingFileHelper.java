// Stand-in for Forge 47's ExistingFileHelper: checks nothing, as in a data run without --existing packs.
package net.minecraftforge.common.data;

public class ExistingFileHelper {
}
