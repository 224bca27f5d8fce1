// Stand-in for Jade's AccessorClientHandler: asks the server for an accessor's data.
package snownee.jade.api;

import java.util.List;

public interface AccessorClientHandler<T extends Accessor<?>> {
    List<IServerDataProvider<T>> shouldRequestData(T accessor);

    void requestData(T accessor, List<IServerDataProvider<T>> providers);
}
