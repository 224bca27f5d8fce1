// The start example of the stand-in (plain, for running the mod here): boots the mod, starts the server, ticks a little.
package net.neoforged.fml.loading;

public final class Example {
    private Example() {
    }

    public static void main(String[] args) {
        StandInGame game = StandInLoader.boot();
        game.addPlayer("Steve");
        game.tick(20);
        game.frame();
        game.stopServer();
        System.out.println("Example done: " + game.server().getTickCount() + " server ticks, "
                + game.client().tickCount + " client ticks");
        System.exit(0);
    }
}
