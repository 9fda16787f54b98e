// Stand-in for Minecraft 1.20.1's ResourceLocation: a namespaced id.
package net.minecraft.resources;

/**
 * Accepts any namespace and path, unlike the game, which rejects invalid characters.
 */
public class ResourceLocation {
    private final String namespace, path;

    public ResourceLocation(String namespace, String path) { this.namespace = namespace; this.path = path; }

    public String getNamespace() { return namespace; }
    public String m_135815_() { return path; }

    @Override public boolean equals(Object o) {
        return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path);
    }
    @Override public int hashCode() { return namespace.hashCode() * 31 + path.hashCode(); }
    @Override public String toString() { return namespace + ":" + path; }
}
