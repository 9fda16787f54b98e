/*
 * Generates shaped crafting recipes for the mod's ropes and seats when data generation runs.
 * m_245200_ receives a writer and hands it one finished recipe per builder chain, in this order:
 * rope variants built on Blocks.f_50184_ (two of them mixed with a second ingredient), then plain
 * and backed seats paired per base ingredient, then the three moon seats. Every chain has the same
 * shape: result and count, three pattern rows, key mappings, one unlock criterion named after the
 * main ingredient, and a save into the writer.
 */
package pelvavan.upo.casualswing.datagen;

import pelvavan.upo.casualswing.registry.ModBlocks;

import java.util.function.Consumer;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.crafting.conditions.IConditionBuilder;

public class ModRecipeProvider extends RecipeProvider implements IConditionBuilder
{
    /**
     * This only passes the output location to the base class; no recipe is built until m_245200_
     * runs.
     */
    public ModRecipeProvider(PackOutput output) {super(output);}
    /**
     * Each chain below ends in m_176498_(writer), which saves the recipe under an id taken from
     * its result item, so no result item may be produced by two chains here.
     */
    @Override
    protected void m_245200_(Consumer<FinishedRecipe> writer)
    {

        // Blank rows and columns are trimmed from shaped patterns. This becomes a one-by-three row
        // of Blocks.f_50184_ that fits in any row of the grid, and three ingredients give 3 thick
        // ropes.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.DECORATIONS,ModBlocks.THICK_SWING_ROPE.get(),3)
                           .m_126130_("   ")
                           .m_126130_("SSS")
                           .m_126130_("   ")
                           .m_126127_('S',Blocks.f_50184_)
                           .m_126132_("has_chain",m_125977_(Blocks.f_50184_))
                           .m_176498_(writer);

        // 'SS ' trims to a two-wide row, so two Blocks.f_50184_ side by side anywhere in the grid
        // give 2 thin ropes. Its width alone keeps it apart from the three-wide thick rope.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.DECORATIONS,ModBlocks.THIN_SWING_ROPE.get(),2)
                           .m_126130_("   ")
                           .m_126130_("SS ")
                           .m_126130_("   ")
                           .m_126127_('S',Blocks.f_50184_)
                           .m_126132_("has_chain",m_125977_(Blocks.f_50184_))
                           .m_176498_(writer);

        // The same two ingredients are stacked vertically and trimmed to a one-by-two column. The
        // orientation is the only thing separating this from the thin rope, which uses the same
        // item and count.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.DECORATIONS,ModBlocks.FINE_SWING_ROPE.get(),2)
                           .m_126130_("   ")
                           .m_126130_(" S ")
                           .m_126130_(" S ")
                           .m_126127_('S',Blocks.f_50184_)
                           .m_126132_("has_chain",m_125977_(Blocks.f_50184_))
                           .m_176498_(writer);

        // One Blocks.f_50184_ is flanked by Items.f_42401_ on both sides, trimmed to a three-wide
        // row that gives 3 ropes. 'T' must stay mapped because the builder rejects pattern symbols
        // that have no key.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.DECORATIONS,ModBlocks.FABRIC_SWING_ROPE.get(),3)
                           .m_126130_("   ")
                           .m_126130_("TST")
                           .m_126130_("   ")
                           .m_126127_('S',Blocks.f_50184_)
                           .m_126127_('T',Items.f_42401_)
                           .m_126132_("has_chain",m_125977_(Blocks.f_50184_))
                           .m_176498_(writer);

        // This has the same layout as the fabric rope, so only the flanking key, Blocks.f_50489_,
        // tells the two apart, and the two 'T' mappings must differ. The unlock criterion watches
        // the centre ingredient, not the side one.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.DECORATIONS,ModBlocks.END_ROD_SWING_ROPE.get(),3)
                           .m_126130_("   ")
                           .m_126130_("TST")
                           .m_126130_("   ")
                           .m_126127_('S',Blocks.f_50184_)
                           .m_126127_('T',Blocks.f_50489_)
                           .m_126132_("has_chain",m_125977_(Blocks.f_50184_))
                           .m_176498_(writer);

        // Three of the base block in one row give 3 seats. The key and the criterion point at the
        // same block, a pairing that each seat recipe below repeats with its own base.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.DECORATIONS,ModBlocks.OAK_SWING_SEAT.get(),3)
                           .m_126130_("   ")
                           .m_126130_("TTT")
                           .m_126130_("   ")
                           .m_126127_('T',Blocks.f_50398_)
                           .m_126132_("has_oak_slab",m_125977_(Blocks.f_50398_))
                           .m_176498_(writer);

        // This is the plain seat row with a row of Items.f_42398_ directly above it, trimmed to a
        // three-by-two pattern. Six ingredients give 3 backed seats, and the criterion still
        // watches the base block, not the back row.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.DECORATIONS,ModBlocks.BACKED_OAK_SWING_SEAT.get(),3)
                           .m_126130_("SSS")
                           .m_126130_("TTT")
                           .m_126130_("   ")
                           .m_126127_('T',Blocks.f_50398_)
                           .m_126127_('S',Items.f_42398_)
                           .m_126132_("has_oak_slab",m_125977_(Blocks.f_50398_))
                           .m_176498_(writer);

        // This pair uses the same layouts and counts as the pair above; only the base block and
        // the criterion name change, and the same holds for every pair through the moss seats.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.DECORATIONS,ModBlocks.SPRUCE_SWING_SEAT.get(),3)
                           .m_126130_("   ")
                           .m_126130_("TTT")
                           .m_126130_("   ")
                           .m_126127_('T',Blocks.f_50399_)
                           .m_126132_("has_spruce_slab",m_125977_(Blocks.f_50399_))
                           .m_176498_(writer);

        ShapedRecipeBuilder.m_246608_(RecipeCategory.DECORATIONS,ModBlocks.BACKED_SPRUCE_SWING_SEAT.get(),3)
                           .m_126130_("SSS")
                           .m_126130_("TTT")
                           .m_126130_("   ")
                           .m_126127_('T',Blocks.f_50399_)
                           .m_126127_('S',Items.f_42398_)
                           .m_126132_("has_spruce_slab",m_125977_(Blocks.f_50399_))
                           .m_176498_(writer);

        ShapedRecipeBuilder.m_246608_(RecipeCategory.DECORATIONS,ModBlocks.BIRCH_SWING_SEAT.get(),3)
                           .m_126130_("   ")
                           .m_126130_("TTT")
                           .m_126130_("   ")
                           .m_126127_('T',Blocks.f_50400_)
                           .m_126132_("has_birch_slab",m_125977_(Blocks.f_50400_))
                           .m_176498_(writer);

        // Criterion names need to be unique only within one recipe, so reusing has_birch_slab here
        // does not clash with the plain birch seat.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.DECORATIONS,ModBlocks.BACKED_BIRCH_SWING_SEAT.get(),3)
                           .m_126130_("SSS")
                           .m_126130_("TTT")
                           .m_126130_("   ")
                           .m_126127_('T',Blocks.f_50400_)
                           .m_126127_('S',Items.f_42398_)
                           .m_126132_("has_birch_slab",m_125977_(Blocks.f_50400_))
                           .m_176498_(writer);

        // Each chain builds an independent recipe, so changing a count or row here affects only
        // this jungle seat and not its backed twin.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.DECORATIONS,ModBlocks.JUNGLE_SWING_SEAT.get(),3)
                           .m_126130_("   ")
                           .m_126130_("TTT")
                           .m_126130_("   ")
                           .m_126127_('T',Blocks.f_50401_)
                           .m_126132_("has_jungle_slab",m_125977_(Blocks.f_50401_))
                           .m_176498_(writer);

        ShapedRecipeBuilder.m_246608_(RecipeCategory.DECORATIONS,ModBlocks.BACKED_JUNGLE_SWING_SEAT.get(),3)
                           .m_126130_("SSS")
                           .m_126130_("TTT")
                           .m_126130_("   ")
                           .m_126127_('T',Blocks.f_50401_)
                           .m_126127_('S',Items.f_42398_)
                           .m_126132_("has_jungle_slab",m_125977_(Blocks.f_50401_))
                           .m_176498_(writer);

        ShapedRecipeBuilder.m_246608_(RecipeCategory.DECORATIONS,ModBlocks.ACACIA_SWING_SEAT.get(),3)
                           .m_126130_("   ")
                           .m_126130_("TTT")
                           .m_126130_("   ")
                           .m_126127_('T',Blocks.f_50402_)
                           .m_126132_("has_acacia_slab",m_125977_(Blocks.f_50402_))
                           .m_176498_(writer);

        ShapedRecipeBuilder.m_246608_(RecipeCategory.DECORATIONS,ModBlocks.BACKED_ACACIA_SWING_SEAT.get(),3)
                           .m_126130_("SSS")
                           .m_126130_("TTT")
                           .m_126130_("   ")
                           .m_126127_('T',Blocks.f_50402_)
                           .m_126127_('S',Items.f_42398_)
                           .m_126132_("has_acacia_slab",m_125977_(Blocks.f_50402_))
                           .m_176498_(writer);

        // The trimmed single-row pattern has no fixed position, so the three Blocks.f_50403_ may
        // go in the top, middle or bottom row of the grid.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.DECORATIONS,ModBlocks.DARK_OAK_SWING_SEAT.get(),3)
                           .m_126130_("   ")
                           .m_126130_("TTT")
                           .m_126130_("   ")
                           .m_126127_('T',Blocks.f_50403_)
                           .m_126132_("has_dark_oak_slab",m_125977_(Blocks.f_50403_))
                           .m_176498_(writer);

        ShapedRecipeBuilder.m_246608_(RecipeCategory.DECORATIONS,ModBlocks.BACKED_DARK_OAK_SWING_SEAT.get(),3)
                           .m_126130_("SSS")
                           .m_126130_("TTT")
                           .m_126130_("   ")
                           .m_126127_('T',Blocks.f_50403_)
                           .m_126127_('S',Items.f_42398_)
                           .m_126132_("has_dark_oak_slab",m_125977_(Blocks.f_50403_))
                           .m_176498_(writer);

        // Key and criterion both use Blocks.f_220851_. If they drifted apart, the recipe would be
        // unlocked by picking up an item other than the one it consumes.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.DECORATIONS,ModBlocks.MANGROVE_SWING_SEAT.get(),3)
                           .m_126130_("   ")
                           .m_126130_("TTT")
                           .m_126130_("   ")
                           .m_126127_('T',Blocks.f_220851_)
                           .m_126132_("has_mangrove_slab",m_125977_(Blocks.f_220851_))
                           .m_176498_(writer);

        // Worked count: three Items.f_42398_ plus three Blocks.f_220851_ give 3 backed seats, the
        // same output count as the plain recipe.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.DECORATIONS,ModBlocks.BACKED_MANGROVE_SWING_SEAT.get(),3)
                           .m_126130_("SSS")
                           .m_126130_("TTT")
                           .m_126130_("   ")
                           .m_126127_('T',Blocks.f_220851_)
                           .m_126127_('S',Items.f_42398_)
                           .m_126132_("has_mangrove_slab",m_125977_(Blocks.f_220851_))
                           .m_176498_(writer);

        // Cherry pair, based on Blocks.f_271301_, keeps the plain and backed layouts unchanged.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.DECORATIONS,ModBlocks.CHERRY_SWING_SEAT.get(),3)
                           .m_126130_("   ")
                           .m_126130_("TTT")
                           .m_126130_("   ")
                           .m_126127_('T',Blocks.f_271301_)
                           .m_126132_("has_cherry_slab",m_125977_(Blocks.f_271301_))
                           .m_176498_(writer);

        ShapedRecipeBuilder.m_246608_(RecipeCategory.DECORATIONS,ModBlocks.BACKED_CHERRY_SWING_SEAT.get(),3)
                           .m_126130_("SSS")
                           .m_126130_("TTT")
                           .m_126130_("   ")
                           .m_126127_('T',Blocks.f_271301_)
                           .m_126127_('S',Items.f_42398_)
                           .m_126132_("has_cherry_slab",m_125977_(Blocks.f_271301_))
                           .m_176498_(writer);

        // Bamboo pair, based on Blocks.f_244004_, follows the same two layouts and yields 3 each.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.DECORATIONS,ModBlocks.BAMBOO_SWING_SEAT.get(),3)
                           .m_126130_("   ")
                           .m_126130_("TTT")
                           .m_126130_("   ")
                           .m_126127_('T',Blocks.f_244004_)
                           .m_126132_("has_bamboo_slab",m_125977_(Blocks.f_244004_))
                           .m_176498_(writer);

        ShapedRecipeBuilder.m_246608_(RecipeCategory.DECORATIONS,ModBlocks.BACKED_BAMBOO_SWING_SEAT.get(),3)
                           .m_126130_("SSS")
                           .m_126130_("TTT")
                           .m_126130_("   ")
                           .m_126127_('T',Blocks.f_244004_)
                           .m_126127_('S',Items.f_42398_)
                           .m_126132_("has_bamboo_slab",m_125977_(Blocks.f_244004_))
                           .m_176498_(writer);

        // Crimson pair, based on Blocks.f_50657_, follows the same two layouts and yields 3 each.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.DECORATIONS,ModBlocks.CRIMSON_SWING_SEAT.get(),3)
                           .m_126130_("   ")
                           .m_126130_("TTT")
                           .m_126130_("   ")
                           .m_126127_('T',Blocks.f_50657_)
                           .m_126132_("has_crimson_slab",m_125977_(Blocks.f_50657_))
                           .m_176498_(writer);

        ShapedRecipeBuilder.m_246608_(RecipeCategory.DECORATIONS,ModBlocks.BACKED_CRIMSON_SWING_SEAT.get(),3)
                           .m_126130_("SSS")
                           .m_126130_("TTT")
                           .m_126130_("   ")
                           .m_126127_('T',Blocks.f_50657_)
                           .m_126127_('S',Items.f_42398_)
                           .m_126132_("has_crimson_slab",m_125977_(Blocks.f_50657_))
                           .m_176498_(writer);

        // Warped pair, based on Blocks.f_50658_, follows the same two layouts and yields 3 each.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.DECORATIONS,ModBlocks.WARPED_SWING_SEAT.get(),3)
                           .m_126130_("   ")
                           .m_126130_("TTT")
                           .m_126130_("   ")
                           .m_126127_('T',Blocks.f_50658_)
                           .m_126132_("has_warped_slab",m_125977_(Blocks.f_50658_))
                           .m_176498_(writer);

        ShapedRecipeBuilder.m_246608_(RecipeCategory.DECORATIONS,ModBlocks.BACKED_WARPED_SWING_SEAT.get(),3)
                           .m_126130_("SSS")
                           .m_126130_("TTT")
                           .m_126130_("   ")
                           .m_126127_('T',Blocks.f_50658_)
                           .m_126127_('S',Items.f_42398_)
                           .m_126132_("has_warped_slab",m_125977_(Blocks.f_50658_))
                           .m_176498_(writer);

        // The base here is Blocks.f_152544_ with the criterion has_moss_block, but the layout and
        // count match the seat pairs above exactly.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.DECORATIONS,ModBlocks.MOSS_SWING_SEAT.get(),3)
                           .m_126130_("   ")
                           .m_126130_("TTT")
                           .m_126130_("   ")
                           .m_126127_('T',Blocks.f_152544_)
                           .m_126132_("has_moss_block",m_125977_(Blocks.f_152544_))
                           .m_176498_(writer);

        ShapedRecipeBuilder.m_246608_(RecipeCategory.DECORATIONS,ModBlocks.BACKED_MOSS_SWING_SEAT.get(),3)
                           .m_126130_("SSS")
                           .m_126130_("TTT")
                           .m_126130_("   ")
                           .m_126127_('T',Blocks.f_152544_)
                           .m_126127_('S',Items.f_42398_)
                           .m_126132_("has_moss_block",m_125977_(Blocks.f_152544_))
                           .m_176498_(writer);

        // The empty right column is trimmed, leaving a two-wide, three-tall C of five ingredients
        // whose middle-right slot must stay empty. Unlike the seats above, a single ingredient
        // fills every slot and the count is 2.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.DECORATIONS,ModBlocks.SEA_LANTERN_MOON_SWING_SEAT.get(),2)
                           .m_126130_("SS ")
                           .m_126130_("S  ")
                           .m_126130_("SS ")
                           .m_126127_('S',Blocks.f_50386_)
                           .m_126132_("has_sea_lantern",m_125977_(Blocks.f_50386_))
                           .m_176498_(writer);

        // This uses the same C shape and count with Blocks.f_50333_. These three moon seats are
        // also the blocks the loot tables handle by their lower half.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.DECORATIONS,ModBlocks.QUARTZ_MOON_SWING_SEAT.get(),2)
                           .m_126130_("SS ")
                           .m_126130_("S  ")
                           .m_126130_("SS ")
                           .m_126127_('S',Blocks.f_50333_)
                           .m_126132_("has_quartz_block",m_125977_(Blocks.f_50333_))
                           .m_176498_(writer);

        // Blue ice moon seat, made from Blocks.f_50568_, ends the list. Any recipe added after it
        // still needs a result item not used above, because of the id rule at m_176498_.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.DECORATIONS,ModBlocks.BLUE_ICE_MOON_SWING_SEAT.get(),2)
                           .m_126130_("SS ")
                           .m_126130_("S  ")
                           .m_126130_("SS ")
                           .m_126127_('S',Blocks.f_50568_)
                           .m_126132_("has_blue_ice",m_125977_(Blocks.f_50568_))
                           .m_176498_(writer);
    }
}
