package fme;

/**
 * Base with a no-op hook that blocks may override to react to an external update.
 */
abstract class CBData_Comum {
  void on_external_update(String tag){}
}
