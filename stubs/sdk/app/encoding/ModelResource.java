// Stand-in for an ML Kit logging type (its real name was lost in the merge), which merged ML Kit code
// (app.encoding.KeyedStore) takes as the key of its multimap, known as app.encoding.ModelResource. Called members only
// (none).
package app.encoding;

public class ModelResource {
}
