// Stand-in for Jade's IBlockComponentProvider (plain, for running the mod here).
package snownee.jade.api;

public interface IBlockComponentProvider extends IComponentProvider<BlockAccessor> {
}
