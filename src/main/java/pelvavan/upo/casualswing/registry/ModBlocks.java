/*
 * Declares the mod's blocks and their block items and queues them for registration: five swing
 * ropes, a plain and a backed seat for each of twelve wood types, and three moon seats. Class
 * initialization runs the static block at the end. That block queues each block and its item into
 * BLOCKS and ITEMS, records each block holder in ALL_ROPES or ALL_SEATS, and then fills the named
 * fields by looking them up by path. register(...) attaches both deferred registers to the mod
 * event bus, whose registry events later run the block and item suppliers. find and block give
 * path-based lookup over the two lists.
 */
package pelvavan.upo.casualswing.registry;

import pelvavan.upo.casualswing.content.rope.SwingRopeBlock;
import pelvavan.upo.casualswing.content.seat.MoonSwingSeatBlock;
import pelvavan.upo.casualswing.content.seat.SwingSeatBlock;
import pelvavan.upo.casualswing.content.seat.SwingSeatProfile;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "casualswing");

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "casualswing");

    /**
     * The 27 seat holders, 24 wood seats followed by 3 moon seats, in the order they were queued;
     * the block entity type and creative tab suppliers read this list, so it must be complete
     * before those registers fire.
     */
    public static final List<RegistryObject<Block>> ALL_SEATS = new ArrayList<>();
    /**
     * The five rope holders in the order they were queued.
     */
    public static final List<RegistryObject<Block>> ALL_ROPES = new ArrayList<>();

    /**
     * These are blank finals, assigned once in the static block through find; a path that matches
     * no holder leaves its field null rather than failing.
     */
    public static final RegistryObject<Block> THICK_SWING_ROPE;
    public static final RegistryObject<Block> THIN_SWING_ROPE;
    public static final RegistryObject<Block> FINE_SWING_ROPE;
    public static final RegistryObject<Block> FABRIC_SWING_ROPE;
    public static final RegistryObject<Block> END_ROD_SWING_ROPE;

    public static final RegistryObject<Block> OAK_SWING_SEAT;
    public static final RegistryObject<Block> BACKED_OAK_SWING_SEAT;
    public static final RegistryObject<Block> SPRUCE_SWING_SEAT;
    public static final RegistryObject<Block> BACKED_SPRUCE_SWING_SEAT;
    public static final RegistryObject<Block> BIRCH_SWING_SEAT;
    public static final RegistryObject<Block> BACKED_BIRCH_SWING_SEAT;
    public static final RegistryObject<Block> JUNGLE_SWING_SEAT;
    public static final RegistryObject<Block> BACKED_JUNGLE_SWING_SEAT;
    public static final RegistryObject<Block> ACACIA_SWING_SEAT;
    public static final RegistryObject<Block> BACKED_ACACIA_SWING_SEAT;
    public static final RegistryObject<Block> DARK_OAK_SWING_SEAT;
    public static final RegistryObject<Block> BACKED_DARK_OAK_SWING_SEAT;
    public static final RegistryObject<Block> MANGROVE_SWING_SEAT;
    public static final RegistryObject<Block> BACKED_MANGROVE_SWING_SEAT;
    public static final RegistryObject<Block> CHERRY_SWING_SEAT;
    public static final RegistryObject<Block> BACKED_CHERRY_SWING_SEAT;
    public static final RegistryObject<Block> BAMBOO_SWING_SEAT;
    public static final RegistryObject<Block> BACKED_BAMBOO_SWING_SEAT;
    public static final RegistryObject<Block> CRIMSON_SWING_SEAT;
    public static final RegistryObject<Block> BACKED_CRIMSON_SWING_SEAT;
    public static final RegistryObject<Block> WARPED_SWING_SEAT;
    public static final RegistryObject<Block> BACKED_WARPED_SWING_SEAT;
    public static final RegistryObject<Block> MOSS_SWING_SEAT;
    public static final RegistryObject<Block> BACKED_MOSS_SWING_SEAT;
    public static final RegistryObject<Block> QUARTZ_MOON_SWING_SEAT;
    public static final RegistryObject<Block> SEA_LANTERN_MOON_SWING_SEAT;
    public static final RegistryObject<Block> BLUE_ICE_MOON_SWING_SEAT;

    private ModBlocks() {}

    /**
     * Calling this static method first runs the class's static block, so BLOCKS and ITEMS already
     * hold every entry when they are attached to the bus; blocks are attached before items.
     */
    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
    }

    /**
     * Each Properties chain is built here, once per rope, and captured by the supplier in
     * registerRope, which constructs the SwingRopeBlock later. The first three ropes share
     * identical settings; fabric and end rod differ in the source block, map color and sound
     * passed in.
     */
    private static void registerRopes() {
        registerRope("thick_swing_rope", BlockBehaviour.Properties.m_60926_(Blocks.f_50184_)
                .m_284180_(MapColor.f_283906_).m_60918_(SoundType.f_56743_).m_60913_(2.0F, 6.0F).m_60955_());
        registerRope("thin_swing_rope", BlockBehaviour.Properties.m_60926_(Blocks.f_50184_)
                .m_284180_(MapColor.f_283906_).m_60918_(SoundType.f_56743_).m_60913_(2.0F, 6.0F).m_60955_());
        registerRope("fine_swing_rope", BlockBehaviour.Properties.m_60926_(Blocks.f_50184_)
                .m_284180_(MapColor.f_283906_).m_60918_(SoundType.f_56743_).m_60913_(2.0F, 6.0F).m_60955_());
        registerRope("fabric_rope", BlockBehaviour.Properties.m_60926_(Blocks.f_50705_)
                .m_284180_(MapColor.f_283825_).m_60918_(SoundType.f_56736_).m_60913_(2.0F, 6.0F).m_60955_());
        registerRope("end_rod_rope", BlockBehaviour.Properties.m_60926_(Blocks.f_50489_)
                .m_284180_(MapColor.f_283919_).m_60918_(SoundType.f_56742_).m_60913_(2.0F, 6.0F).m_60955_());
    }

    /**
     * Queues the block, then a BlockItem under the same name, then records the holder; that one
     * name becomes the path of both ids and is what find later matches.
     */
    private static void registerRope(String name, BlockBehaviour.Properties props) {
        RegistryObject<Block> block = BLOCKS.register(name, () -> new SwingRopeBlock(props));
        registerBlockItem(name, block);
        ALL_ROPES.add(block);
    }

    /**
     * The two profiles differ only in their second array ({4, 14, 1, 12, 16, 15} for plain, {0,
     * 14, 1, 16, 16, 15} for backed). Each profile object is shared by all twelve seats of its
     * kind.
     */
    private static void registerWoodSeats() {
        SwingSeatProfile plain = SwingSeatProfile.of(
                new double[] {0, 14, 1, 16, 16, 15},
                new double[] {4, 14, 1, 12, 16, 15},
                new double[] {0, 14, 1, 12, 16, 15},
                new double[] {4, 14, 1, 16, 16, 15},
                -0.1);
        SwingSeatProfile backed = SwingSeatProfile.of(
                new double[] {0, 14, 1, 16, 16, 15},
                new double[] {0, 14, 1, 16, 16, 15},
                new double[] {0, 14, 1, 12, 16, 15},
                new double[] {4, 14, 1, 16, 16, 15},
                -0.1);
        // Each wood is queued plain first, then backed, so ALL_SEATS alternates plain and backed
        // per wood; all woods pass the same MapColor except moss.
        registerWood("oak", Blocks.f_50705_, MapColor.f_283825_, false, plain);
        registerWood("oak", Blocks.f_50705_, MapColor.f_283825_, true, backed);
        registerWood("spruce", Blocks.f_50741_, MapColor.f_283825_, false, plain);
        registerWood("spruce", Blocks.f_50741_, MapColor.f_283825_, true, backed);
        registerWood("birch", Blocks.f_50742_, MapColor.f_283825_, false, plain);
        registerWood("birch", Blocks.f_50742_, MapColor.f_283825_, true, backed);
        registerWood("jungle", Blocks.f_50743_, MapColor.f_283825_, false, plain);
        registerWood("jungle", Blocks.f_50743_, MapColor.f_283825_, true, backed);
        registerWood("acacia", Blocks.f_50744_, MapColor.f_283825_, false, plain);
        registerWood("acacia", Blocks.f_50744_, MapColor.f_283825_, true, backed);
        registerWood("dark_oak", Blocks.f_50745_, MapColor.f_283825_, false, plain);
        registerWood("dark_oak", Blocks.f_50745_, MapColor.f_283825_, true, backed);
        registerWood("mangrove", Blocks.f_220865_, MapColor.f_283825_, false, plain);
        registerWood("mangrove", Blocks.f_220865_, MapColor.f_283825_, true, backed);
        registerWood("cherry", Blocks.f_271304_, MapColor.f_283825_, false, plain);
        registerWood("cherry", Blocks.f_271304_, MapColor.f_283825_, true, backed);
        registerWood("bamboo", Blocks.f_244477_, MapColor.f_283825_, false, plain);
        registerWood("bamboo", Blocks.f_244477_, MapColor.f_283825_, true, backed);
        registerWood("crimson", Blocks.f_50655_, MapColor.f_283825_, false, plain);
        registerWood("crimson", Blocks.f_50655_, MapColor.f_283825_, true, backed);
        registerWood("warped", Blocks.f_50656_, MapColor.f_283825_, false, plain);
        registerWood("warped", Blocks.f_50656_, MapColor.f_283825_, true, backed);
        registerWood("moss", Blocks.f_152544_, MapColor.f_283784_, false, plain);
        registerWood("moss", Blocks.f_152544_, MapColor.f_283784_, true, backed);
    }

    /**
     * The name is built from the backed flag and the wood. For example, ("dark_oak", ..., true,
     * backed) gives "backed_dark_oak_swing_seat", and the same wood with false gives
     * "dark_oak_swing_seat".
     */
    private static void registerWood(String wood, Block planks, MapColor mapColor,
                                     boolean backed, SwingSeatProfile profile) {
        String name = (backed ? "backed_" : "") + wood + "_swing_seat";
        // The sound is chosen by an identity comparison between planks and the moss block, so only
        // the two moss seats get the other SoundType.
        BlockBehaviour.Properties props = BlockBehaviour.Properties.m_60926_(planks)
                .m_284180_(mapColor)
                .m_60918_(planks == Blocks.f_152544_ ? SoundType.f_154669_ : SoundType.f_56736_)
                .m_60913_(2.0F, 3.0F)
                .m_60955_();
        RegistryObject<Block> block = BLOCKS.register(name, () -> new SwingSeatBlock(profile, props));
        registerBlockItem(name, block);
        ALL_SEATS.add(block);
    }

    /**
     * Moon seats use MoonSwingSeatBlock, which takes no profile; they are queued after the wood
     * seats, so they sit at the end of ALL_SEATS in the order sea lantern, quartz, blue ice.
     */
    private static void registerMoonSeats() {
        registerMoon("sea_lantern_moon_swing_seat", BlockBehaviour.Properties.m_60926_(Blocks.f_50386_)
                .m_284180_(MapColor.f_283942_).m_60918_(SoundType.f_56744_).m_60913_(2.0F, 3.0F).m_60955_());
        registerMoon("quartz_moon_swing_seat", BlockBehaviour.Properties.m_60926_(Blocks.f_50333_)
                .m_284180_(MapColor.f_283942_).m_60918_(SoundType.f_56742_).m_60913_(2.0F, 3.0F).m_60955_());
        registerMoon("blue_ice_moon_swing_seat", BlockBehaviour.Properties.m_60926_(Blocks.f_50568_)
                .m_284180_(MapColor.f_283869_).m_60918_(SoundType.f_56744_).m_60913_(2.0F, 3.0F).m_60955_());
    }

    private static void registerMoon(String name, BlockBehaviour.Properties props) {
        RegistryObject<Block> block = BLOCKS.register(name, () -> new MoonSwingSeatBlock(props));
        registerBlockItem(name, block);
        ALL_SEATS.add(block);
    }

    /**
     * The item supplier calls block.get() when the item register fires, so it depends on the block
     * having been registered before the items; every item gets a fresh default Item.Properties.
     */
    private static void registerBlockItem(String name, RegistryObject<Block> block) {
        ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    /**
     * Builds a ResourceLocation in the "casualswing" namespace from the given path.
     */
    public static ResourceLocation id(String path) {
        return new ResourceLocation("casualswing", path);
    }

    /**
     * Linear scan of ropes first, then seats, comparing the string taken from each holder's id
     * with path; the first match is returned and null if none matches. It reads only ids, never
     * holder values, which is why the static block can call it before any registry has fired.
     */
    public static RegistryObject<Block> find(String path) {
        for (RegistryObject<Block> rope : ALL_ROPES) {
            if (rope.getId().m_135815_().equals(path)) return rope;
        }
        for (RegistryObject<Block> seat : ALL_SEATS) {
            if (seat.getId().m_135815_().equals(path)) return seat;
        }
        return null;
    }

    /**
     * Returns null for an unknown path; otherwise it resolves the holder, which requires the block
     * to be registered already.
     */
    public static Block block(String path) {
        RegistryObject<Block> holder = find(path);
        return holder == null ? null : holder.get();
    }

    // Register everything first, then resolve the named holders by registry path.
    static {
        // Java runs static initializers in textual order, so BLOCKS, ITEMS and both lists declared
        // above already exist here; if this block ran before them, the register calls would hit
        // null. The finds come after the three register steps because find can only match holders
        // already in the lists.
        registerRopes();
        registerWoodSeats();
        registerMoonSeats();
        THICK_SWING_ROPE = find("thick_swing_rope");
        THIN_SWING_ROPE = find("thin_swing_rope");
        FINE_SWING_ROPE = find("fine_swing_rope");
        FABRIC_SWING_ROPE = find("fabric_rope");
        END_ROD_SWING_ROPE = find("end_rod_rope");
        OAK_SWING_SEAT = find("oak_swing_seat");
        BACKED_OAK_SWING_SEAT = find("backed_oak_swing_seat");
        SPRUCE_SWING_SEAT = find("spruce_swing_seat");
        BACKED_SPRUCE_SWING_SEAT = find("backed_spruce_swing_seat");
        BIRCH_SWING_SEAT = find("birch_swing_seat");
        BACKED_BIRCH_SWING_SEAT = find("backed_birch_swing_seat");
        JUNGLE_SWING_SEAT = find("jungle_swing_seat");
        BACKED_JUNGLE_SWING_SEAT = find("backed_jungle_swing_seat");
        ACACIA_SWING_SEAT = find("acacia_swing_seat");
        BACKED_ACACIA_SWING_SEAT = find("backed_acacia_swing_seat");
        DARK_OAK_SWING_SEAT = find("dark_oak_swing_seat");
        BACKED_DARK_OAK_SWING_SEAT = find("backed_dark_oak_swing_seat");
        MANGROVE_SWING_SEAT = find("mangrove_swing_seat");
        BACKED_MANGROVE_SWING_SEAT = find("backed_mangrove_swing_seat");
        CHERRY_SWING_SEAT = find("cherry_swing_seat");
        BACKED_CHERRY_SWING_SEAT = find("backed_cherry_swing_seat");
        BAMBOO_SWING_SEAT = find("bamboo_swing_seat");
        BACKED_BAMBOO_SWING_SEAT = find("backed_bamboo_swing_seat");
        CRIMSON_SWING_SEAT = find("crimson_swing_seat");
        BACKED_CRIMSON_SWING_SEAT = find("backed_crimson_swing_seat");
        WARPED_SWING_SEAT = find("warped_swing_seat");
        BACKED_WARPED_SWING_SEAT = find("backed_warped_swing_seat");
        MOSS_SWING_SEAT = find("moss_swing_seat");
        BACKED_MOSS_SWING_SEAT = find("backed_moss_swing_seat");
        QUARTZ_MOON_SWING_SEAT = find("quartz_moon_swing_seat");
        SEA_LANTERN_MOON_SWING_SEAT = find("sea_lantern_moon_swing_seat");
        BLUE_ICE_MOON_SWING_SEAT = find("blue_ice_moon_swing_seat");
    }
}
