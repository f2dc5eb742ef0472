package unnamed;

import java.util.List;

// Stand-in for Compose's composition data source: its items and whether it is active.
public interface ItemSource {
    List getItems(Integer num);

    boolean isActive();
}
