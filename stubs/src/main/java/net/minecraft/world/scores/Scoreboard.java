// Stand-in for Minecraft's Scoreboard (teams by name, and who is on them).
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
    private final Map<String, PlayerTeam> teamsByName = new HashMap<>();
    private final Map<String, PlayerTeam> teamsByPlayer = new HashMap<>();

    public PlayerTeam getPlayerTeam(String name) { return teamsByName.get(name); }
    /**
     * A name already in use returns its team here, where Minecraft's addPlayerTeam throws.
     */
    public PlayerTeam addPlayerTeam(String name) { return teamsByName.computeIfAbsent(name, n -> new PlayerTeam()); }
    public PlayerTeam getPlayersTeam(String player) { return teamsByPlayer.get(player); }
    public boolean addPlayerToTeam(String player, PlayerTeam team) { return teamsByPlayer.put(player, team) != team; }
    public boolean removePlayerFromTeam(String player) { return teamsByPlayer.remove(player) != null; }
}
