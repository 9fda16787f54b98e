/*
 * Registers two block entity types with the mod's block entity register. The rope type is bound to
 * every block in ModBlocks.ALL_ROPES, and the seat type to every block in ModBlocks.ALL_SEATS.
 * Both suppliers run only when the register fires, so by then both lists must be filled and the
 * blocks already registered.
 */
package pelvavan.upo.casualswing.registry;

import pelvavan.upo.casualswing.content.rope.SwingRopeBlockEntity;
import pelvavan.upo.casualswing.content.seat.SwingSeatBlockEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.f_256922_, "casualswing");

    public static final RegistryObject<BlockEntityType<SwingRopeBlockEntity>> SWING_ROPE_BE =
            BLOCK_ENTITIES.register("swing_rope_be", () -> {
                // Calling get() copies the list's current holders into a fixed array, so a block
                // added to ALL_ROPES after this supplier runs is not valid for this type.
                Block[] ropes = ModBlocks.ALL_ROPES.stream().map(RegistryObject::get).toArray(Block[]::new);
                return BlockEntityType.Builder.m_155273_(SwingRopeBlockEntity::new, ropes).m_58966_(null);
            });

    public static final RegistryObject<BlockEntityType<SwingSeatBlockEntity>> SWING_SEAT_BE =
            BLOCK_ENTITIES.register("swing_seat_be", () -> {
                Block[] seats = ModBlocks.ALL_SEATS.stream().map(RegistryObject::get).toArray(Block[]::new);
                return BlockEntityType.Builder.m_155273_(SwingSeatBlockEntity::new, seats).m_58966_(null);
            });

    private ModBlockEntities() {}

    public static void register(IEventBus modEventBus) {
        BLOCK_ENTITIES.register(modEventBus);
    }
}
