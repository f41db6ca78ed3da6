package app.functional;

import results.ProviderResult;

public interface Provider<T> {
   ProviderResult getResult();
}
