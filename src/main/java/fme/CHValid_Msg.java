/*
 * One validation message: the field it concerns and its text.
 */
package fme;

class CHValid_Msg {
  String campo, texto;
  CHValid_Msg(String _campo, String _texto){ campo = _campo; texto = _texto; }
}
