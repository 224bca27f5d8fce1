// Stand-in for FML's IModBusEvent marker (plain, for running the mod here).
package net.neoforged.fml.event;

public interface IModBusEvent {
}
