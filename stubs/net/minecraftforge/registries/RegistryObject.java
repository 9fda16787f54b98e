// Stand-in for Forge 47's RegistryObject: a registered value, present once its registry's event has come.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private T value;

    RegistryObject(ResourceLocation id) { this.id = id; }

    void fill(T value) { this.value = value; }

    @Override public T get() { return Objects.requireNonNull(value, () -> "Registry Object not present: " + id); }

    public ResourceLocation getId() { return id; }
}
