/*
 * Criteria text page that replaces the inherited validation with the criteria block's own check.
 */
package fme;

public class Frame_TextoCriterios extends Frame_Texto1B_1 {

	private static final long serialVersionUID = 1L;

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		grp.add_grp(((CBRegisto_TextoCriterios) CBData.getByTag(tag)).validar(null));
		return grp;
	}
}
