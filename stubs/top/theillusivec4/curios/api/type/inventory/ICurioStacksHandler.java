// Stand-in for Curios' ICurioStacksHandler: one slot type's stacks.
package top.theillusivec4.curios.api.type.inventory;

public interface ICurioStacksHandler {
    IDynamicStackHandler getStacks();
}
