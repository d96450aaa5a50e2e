package app.model;

/**
 * One tree: a tree_table (or favourite) row for the pagers, or a name, image and list position
 * for the lists. The screens read the same values under several names, so each constructor fills
 * every name of a value.
 */
public final class TreeItem {
    public int treeId;
    public String treeName;
    public String name;
    public String treeCategory;
    public String category;
    public String engName;
    public String englishName;
    public String sciName;
    public String scientificName;
    public String family;
    public String otherName;
    public String otherNames;
    public String nativeName;
    public String nativePlace;
    public String specification;
    public String features;
    public String generalInfo;
    public String characteristics;
    public String uses;
    public String cropMethod;
    public String cultivation;
    public String disease;
    public String diseaseControl;
    public String diseasePrevention;
    public String imageName;
    public String image;
    public int isAgri;
    public int isMooligai;
    public int isReg;
    public int isTemple;
    public int isPublic;
    public int position;
    public int count;

    public TreeItem() {
    }

    public TreeItem(String name, String imageName, int position) {
        this.treeName = this.name = name;
        this.imageName = this.image = imageName;
        this.position = position;
    }

    // tree_table columns 0 to 11, then 17 (image_name), then 12 to 16 (the category flags).
    public TreeItem(int treeId, String treeName, String treeCategory, String engName, String sciName, String family,
                    String otherName, String nativeName, String specification, String uses, String cropMethod,
                    String disease, String imageName, int isAgri, int isMooligai, int isReg, int isTemple, int isPublic) {
        this.treeId = treeId;
        this.treeName = this.name = treeName;
        this.treeCategory = this.category = treeCategory;
        this.engName = this.englishName = engName;
        this.sciName = this.scientificName = sciName;
        this.family = family;
        this.otherName = this.otherNames = otherName;
        this.nativeName = this.nativePlace = nativeName;
        this.specification = this.features = this.generalInfo = this.characteristics = specification;
        this.uses = uses;
        this.cropMethod = this.cultivation = cropMethod;
        this.disease = this.diseaseControl = this.diseasePrevention = disease;
        this.imageName = this.image = imageName;
        this.isAgri = isAgri;
        this.isMooligai = isMooligai;
        this.isReg = isReg;
        this.isTemple = isTemple;
        this.isPublic = isPublic;
    }
}
