// The stand-in's start example: boots the mod, starts the server, ticks a little.
package net.neoforged.fml.loading;

public final class Example {
    public static void main(String[] args) {
        StandInGame game = StandInLoader.boot();
        game.addPlayer("Steve");
        game.tickServer(20);
        game.tickClient(20);
        game.frame();
        game.stopServer();
        System.out.println("Example done");
    }
}
