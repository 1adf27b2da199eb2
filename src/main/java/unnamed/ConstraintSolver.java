/*
 * Solves linear layout constraints with a simplex tableau. Each add method builds an EquationRow
 * from pooled rows and variables, with optional error terms weighted by strength. addConstraint
 * substitutes already defined variables into the row and installs it in the rows array. optimize
 * or minimize then runs a dual pass to clear negative constants and a primal simplex pass on the
 * objective, and finally copies each row constant into its subject variable's computedValue.
 * Variables, rows and the shared cache persist across calls until reset returns them to the pools.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Simplex-based solver for systems of linear layout constraints.
 */
public class ConstraintSolver {
    /**
     * Capacity of poolVariables. It is static, so one instance's doubling raises the starting size
     * for arrays created later by any instance.
     */
    private static int variableLimit = 1000;
    /**
     * When non-null, every solver step increments its counters. When null, no statistics are kept.
     */
    public static SolverMetrics metrics;
    /**
     * When true, optimize skips minimization if every row is a simple definition.
     */
    public boolean simplexMode = false;
    final SolverCache cache;
    /**
     * Only ever cleared by reset.
     */
    private HashMap<String, SimplexVariable> variablesByName = null;
    interface Goal {
        void updateGoal(Goal arrayRow);
        void clear();
        /**
         * The boolean array marks variable ids already tried, so a goal can skip them when
         * choosing the entering variable.
         */
        SimplexVariable findEnteringVariable(ConstraintSolver linearSystem, boolean[] nothing);
        SimplexVariable getVariable();
        void removeVariable(SimplexVariable variable);
        void addError(SimplexVariable variable);
    }
    /**
     * Objective row: every error variable is registered with it through addError, and optimize
     * minimizes it.
     */
    private Goal tableau;
    /**
     * Scratch goal, loaded from each row that needs an extra slack during addConstraint.
     */
    private final Goal tempRow;
    /**
     * Common capacity for rows, cache.indexedVariables and visited. growTables doubles it.
     */
    private int tableSize = 32;
    private SimplexVariable[] poolVariables = new SimplexVariable[variableLimit];
    /**
     * Number of variables handed out since the last reset. reset returns exactly these to the
     * variable pool.
     */
    private int poolSize = 0;
    /**
     * Highest id assigned so far. Ids start at 1, so slot 0 of indexedVariables stays empty.
     */
    int variableCount = 0;
    /**
     * Column count. It starts at 1 and rises with variableCount, so it stays variableCount + 1.
     * Loops over columns therefore use indices 1 through rowCount - 1.
     */
    int rowCount = 1;
    private int rowCapacity = tableSize;
    private int columnCapacity;
    /**
     * Number of live rows at the front of rows. Slots past it may still hold old rows that addRow
     * or clearRows later releases.
     */
    int numRows = 0;
    private boolean[] visited;
    EquationRow[] rows = null;
    private EquationRow[] poolRows = new EquationRow[tableSize];

    public ConstraintSolver() {
        this.columnCapacity = tableSize;
        visited = new boolean[tableSize];
        rows = new EquationRow[tableSize];
        clearRows();
        cache = new SolverCache();
        tableau = new ObjectiveRow(cache);
        tempRow = new EquationRow(cache);
    }

    /**
     * Primal simplex pass: repeatedly picks an entering variable from the goal and pivots it into
     * the row chosen by the ratio test. It stops when no entering variable or no pivot row exists,
     * when a variable comes back a second time, or after rowCount * 2 iterations. It returns the
     * iteration count. For example, with rowCount 5 it returns after at most 10 iterations.
     */
    private final int runSimplex(Goal tableau, boolean moreOptimal) {
        if (metrics != null) ++metrics.optimizeRuns;
        for (int j = 0; j < rowCount; j++) {
            visited[j] = false;
        }
        boolean running = false;
        int worstIterations = 0;
        while (!running) {
            if (metrics != null) ++metrics.iterations;
            worstIterations++;
            if (worstIterations >= rowCount * 2) {
                return worstIterations;
            }
            // The goal's own subject is marked so that it is never offered as an entering
            // variable.
            if (tableau.getVariable() != null) {
                visited[tableau.getVariable().id] = true;
            }
            SimplexVariable pivot = tableau.findEnteringVariable(this, visited);
            if (pivot != null) {
                // An already visited variable would start a cycle, so the pass ends here.
                if (visited[pivot.id]) {
                    return worstIterations;
                }
                visited[pivot.id] = true;
            }
            if (pivot != null) {
                int pivotRowIndex = -1;
                float largestDimension = Float.MAX_VALUE;
                // Ratio test over rows that are not unrestricted and not simple definitions, where
                // the entering variable has a negative coefficient. The smallest value of
                // -constant / coefficient wins. For example, constant 10 with coefficient -2 gives
                // 5, and constant 3 with coefficient -1 gives 3, so the second row is chosen.
                for (int rowIndex = 0; rowIndex < this.numRows; rowIndex++) {
                    EquationRow currentRow = rows[rowIndex];
                    if (currentRow.variable.type != SimplexVariable.Kind.UNRESTRICTED) {
                        if (!currentRow.simpleDefinition) {
                            if (currentRow.containsVariable(pivot)) {
                                float a_k = currentRow.terms.get(pivot);
                                if (a_k < 0) {
                                    float newDimension = -currentRow.constant / a_k;
                                    if (newDimension < largestDimension) {
                                        largestDimension = newDimension;
                                        pivotRowIndex = rowIndex;
                                    }
                                }
                            }
                        }
                    }
                }
                if (pivotRowIndex > -1) {
                    EquationRow pivotRow = rows[pivotRowIndex];
                    // update pivot row
                    pivotRow.variable.definitionRow = -1;
                    if (metrics != null) {
                        ++metrics.pivots;
                    }
                    pivotRow.pivot(pivot);
                    pivotRow.variable.definitionRow = pivotRowIndex;
                    pivotRow.variable.updateReferences(pivotRow);
                } else {
                    running = true; // can't find pivot row
                }
            } else {
                running = true; // can't find pivot variable
            }
        }
        return worstIterations;
    }

    /**
     * Builds a percent relation row from a fresh pooled row. When addExtraVariable is set, it
     * first adds error terms at strength 0.
     */
    public static EquationRow createRow(ConstraintSolver system, SimplexVariable variableA, SimplexVariable variableB,
                                      SimplexVariable variableC, float value, boolean addExtraVariable) {
        EquationRow row = system.newRow();
        if (addExtraVariable) {
            system.initializeRow(row);
        }
        return row.setPercentRelation(variableA, variableB, variableC, value);
    }

    public static SolverMetrics getMetrics() {
        return metrics;
    }

    /**
     * Reuses a pooled variable when one is available, otherwise allocates one. The variable is
     * then recorded in poolVariables, which doubles in size when full.
     */
    private SimplexVariable newVariable(SimplexVariable.Kind type, String prefix) {
        SimplexVariable variable = this.cache.variablePool.acquire();
        if (variable == null) {
            variable = new SimplexVariable(type, prefix);
        } else {
            variable.reset();
        }
        variable.setType(type, prefix);
        if (this.poolSize >= ConstraintSolver.variableLimit) {
            ConstraintSolver.variableLimit *= 2;
            this.poolVariables = Arrays.copyOf(this.poolVariables, ConstraintSolver.variableLimit);
        }
        this.poolVariables[this.poolSize++] = variable;
        return variable;
    }

    /**
     * Dual pass, run only when some non-unrestricted row has a negative constant. Each round
     * pivots one such row on a column with a positive coefficient. The pass stops when no
     * candidate remains or once tries exceeds rowCount / 2; with rowCount 9 it stops after 5
     * tries. It returns the number of tries, or 0 when no row needed work.
     */
    private int dualOptimize(Goal tableau) {
        int tries;
        int i;
        boolean hasInvalidRow = false;
        for (i = 0; i < this.numRows; i++) {
            EquationRow row = this.rows[i];
            if (row.variable.type != SimplexVariable.Kind.UNRESTRICTED && row.constant < 0) {
                hasInvalidRow = true;
                break;
            }
        }
        if (!hasInvalidRow) {
            return 0;
        }
        tries = 0;
        boolean done = false;
        while (!done) {
            if (metrics != null) {
                metrics.dualIterations++;
            }
            tries++;
            i = -1;
            int j = -1;
            int keys = 0;
            float max = Float.MAX_VALUE;
            for (int r = 0; r < this.numRows; r++) {
                EquationRow row = this.rows[r];
                if (row.variable.type != SimplexVariable.Kind.UNRESTRICTED && !row.simpleDefinition && row.constant < 0) {
                    for (int c_i = 1; c_i < this.rowCount; c_i++) {
                        SimplexVariable enteringColumn = this.cache.indexedVariables[c_i];
                        float a_j = row.terms.get(enteringColumn);
                        if (a_j <= 0) {
                            continue;
                        }
                        // For each candidate, the seven strength entries are scanned. A higher
                        // index always replaces the current choice, and an equal index replaces it
                        // only with a smaller ratio. So the first candidate ends with keys at 6,
                        // and later candidates compete only on strengthVector[6] divided by their
                        // coefficient.
                        for (int j_i = 0; j_i < 7; j_i++) {
                            float value = enteringColumn.strengthVector[j_i] / a_j;
                            if ((value < max && j_i == keys) || j_i > keys) {
                                keys = j_i;
                                max = value;
                                i = r;
                                j = c_i;
                            }
                        }
                    }
                }
            }
            if (i != -1) {
                EquationRow pivotRow = this.rows[i];
                pivotRow.variable.definitionRow = -1;
                if (metrics != null) {
                    metrics.pivots++;
                }
                pivotRow.pivot(this.cache.indexedVariables[j]);
                pivotRow.variable.definitionRow = i;
                pivotRow.variable.updateReferences(pivotRow);
            } else {
                done = true;
            }
            // Caps the number of dual pivots whether or not negative constants remain.
            if (tries > this.rowCount / 2) {
                done = true;
            }
        }
        return tries;
    }

    /**
     * Adds error terms at strength 0.
     */
    private void initializeRow(EquationRow row) {
        row.addErrors(this, 0);
    }

    /**
     * Substitutes the current rows into this row. A row left with no terms becomes a simple
     * definition, whose constant is the value. With no rows yet there is nothing to substitute.
     */
    private final void updateRow(EquationRow row) {
        if (this.numRows > 0) {
            row.terms.updateFromSystem(row, this.rows);
            if (row.terms.count == 0) {
                row.simpleDefinition = true;
            }
        }
    }

    private final void addRow(EquationRow row) {
        // A row left in this slot from an earlier state is returned to the pool before it is
        // overwritten.
        if (this.rows[numRows] != null) {
            this.cache.rowPool.release(this.rows[numRows]);
        }
        this.rows[numRows] = row;
        row.variable.definitionRow = numRows;
        numRows += 1;
        row.variable.updateReferences(row);
    }

    /**
     * Doubles every table together so that row and column indices stay valid. visited is
     * reallocated empty, which is harmless because runSimplex clears it before use.
     */
    private void growTables() {
        this.tableSize *= 2;
        this.rows = Arrays.copyOf(this.rows, this.tableSize);
        this.cache.indexedVariables = Arrays.copyOf(this.cache.indexedVariables, this.tableSize);
        this.visited = new boolean[this.tableSize];
        this.rowCapacity = this.tableSize;
        this.columnCapacity = this.tableSize;
        if (metrics != null) {
            ++metrics.tableResizes;
            metrics.maxTableSize = Math.max(metrics.maxTableSize, tableSize);
            metrics.lastTableSize = metrics.maxTableSize;
        }
    }

    /**
     * Walks the whole array, not just numRows, so leftover rows past the live count are also
     * returned to the pool.
     */
    private void clearRows() {
        for (int i = 0; i < this.rows.length; i++) {
            EquationRow row = this.rows[i];
            if (row != null) {
                this.cache.rowPool.release(row);
            }
            this.rows[i] = null;
        }
    }

    /**
     * The goal is passed to updateRow as an EquationRow, so it must be one. The order matters:
     * substitution first so the goal uses only free variables, then the dual pass to remove
     * negative constants, then the primal pass, then storing the results.
     */
    void minimize(Goal tableau) {
        if (metrics != null) {
            ++metrics.minimizeCalls;
            metrics.maxVariables = Math.max(metrics.maxVariables, this.rowCount);
            metrics.maxRows = Math.max(metrics.maxRows, this.numRows);
        }
        this.updateRow((EquationRow) tableau);
        this.dualOptimize(tableau);
        this.runSimplex(tableau, false);
        this.saveConstants();
    }

    /**
     * Variables that no row defines keep whatever computedValue they had before.
     */
    private void saveConstants() {
        for (int i = 0; i < numRows; i++) {
            EquationRow row = this.rows[i];
            row.variable.computedValue = row.constant;
        }
    }

    public SimplexVariable createErrorVariable(int strength, String prefix) {
        if (metrics != null) {
            ++metrics.errorVariables;
        }
        // The table grows before a column is added, so indexedVariables[variableCount] is always
        // in range.
        if (this.rowCount + 1 >= this.rowCapacity) {
            this.growTables();
        }
        SimplexVariable variable = newVariable(SimplexVariable.Kind.ERROR, prefix);
        ++this.variableCount;
        ++this.rowCount;
        variable.id = this.variableCount;
        variable.strength = strength;
        this.cache.indexedVariables[this.variableCount] = variable;
        this.tableau.addError(variable);
        return variable;
    }

    /**
     * Returns null for a null or non-Anchor argument. An Anchor's variable is created lazily. It
     * gets a new id, and UNRESTRICTED type, when it has none or when its id is stale, meaning
     * beyond variableCount or with an empty slot, as happens after reset.
     */
    public SimplexVariable createObjectVariable(Object anchor) {
        if (anchor == null) {
            return null;
        }
        if (this.rowCount + 1 >= this.rowCapacity) {
            this.growTables();
        }
        SimplexVariable variable = null;
        if (anchor instanceof Anchor) {
            variable = ((Anchor) anchor).getSolverVariable();
            if (variable == null) {
                ((Anchor) anchor).resetSolverVariable(this.cache);
                variable = ((Anchor) anchor).getSolverVariable();
            }
            if (variable.id == -1 || variable.id > this.variableCount || this.cache.indexedVariables[variable.id] == null) {
                if (variable.id != -1) {
                    variable.reset();
                }
                this.variableCount++;
                this.rowCount++;
                variable.id = this.variableCount;
                variable.type = SimplexVariable.Kind.UNRESTRICTED;
                this.cache.indexedVariables[variableCount] = variable;
            }
        }
        return variable;
    }

    /**
     * Null rows are ignored. A non-simple row is first substituted and dropped if nothing remains.
     * After normalizing, when chooseSubject returns true, the row gets an extra slack variable as
     * its subject and is minimized through tempRow. Rows that end with no defined variable are not
     * added.
     */
    public void addConstraint(EquationRow row) {
        if (row == null) {
            return;
        }
        if (metrics != null) {
            ++metrics.constraints;
            if (row.simpleDefinition) {
                ++metrics.simpleConstraints;
            }
        }
        // Growing before any changes keeps addRow and the variable creators within capacity.
        if ((this.numRows + 1 >= this.columnCapacity) || (this.rowCount + 1 >= this.rowCapacity)) {
            this.growTables();
        }
        boolean added = false;
        if (!row.simpleDefinition) {
            this.updateRow(row);
            if (row.isEmpty()) {
                return;
            }
            row.normalize();
            if (row.chooseSubject(this)) {
                SimplexVariable extra = this.createExtraSlackVariable();
                row.variable = extra;
                this.addRow(row);
                tempRow.updateGoal(row);
                this.runSimplex(tempRow, true);
                // The extra variable was pivoted out. If the row still names it, the row is
                // pivoted on another variable, and the last live row slot is dropped from the
                // count.
                if (extra.definitionRow == -1) {
                    if (row.variable == extra) {
                        SimplexVariable pivot = row.pickPivot(extra);
                        if (pivot != null) {
                            if (metrics != null) {
                                metrics.pivots++;
                            }
                            row.pivot(pivot);
                        }
                    }
                    if (!row.simpleDefinition) {
                        row.variable.updateReferences(row);
                    }
                    --this.numRows;
                }
                // Set so the row is not added a second time below.
                added = true;
            }
            if (!row.hasDefinedVariable()) {
                return;
            }
        }
        if (!added) {
            this.addRow(row);
        }
    }

    /**
     * Attaches one new error variable of the given strength to the row, with the given sign.
     */
    void addSingleError(EquationRow row, int sign, int strength) {
        SimplexVariable error = this.createErrorVariable(strength, null);
        row.addError(error, sign);
    }

    /**
     * A variable that is already defined by a simple row, or by a row with no terms left, just has
     * that row's constant overwritten. The local named strength holds the defining row index.
     * Otherwise a new equality or definition row goes through addConstraint.
     */
    public void addConstantEquality(SimplexVariable variableA, int value) {
        EquationRow row;
        int strength = variableA.definitionRow;

        if (variableA.definitionRow != -1) {
            row = this.rows[strength];
            if (row.simpleDefinition) {
                row.constant = (float) value;
                return;
            }
            if (row.terms.count == 0) {
                row.simpleDefinition = true;
                row.constant = (float) value;
                return;
            }
            row = this.newRow();
            row.setEquals(variableA, value);
        } else {
            row = this.newRow();
            row.setDefinition(variableA, value);
        }
        this.addConstraint(row);
    }

    public void addEquality(SimplexVariable variableA, SimplexVariable variableB, int signB,
                            float sum, SimplexVariable variableC, SimplexVariable variableD, int signD, int strength) {
        EquationRow row = this.newRow();
        row.setCentering(variableA, variableB, signB, sum, variableC, variableD, signD);
        // A strength of 6 skips error terms, so the row is added without them. The other add
        // methods use the same check.
        if (strength != 6) {
            row.addErrors(this, strength);
        }
        this.addConstraint(row);
    }

    public void addLessThan(SimplexVariable variableA, SimplexVariable variableB, int m, int strength) {
        EquationRow row = this.newRow();
        SimplexVariable slack = this.createSlackVariable();
        slack.strength = 0;
        row.setGreaterThan(variableA, variableB, slack, m);
        if (strength != 6) {
            // The error sign is the slack coefficient negated and truncated to int. For example, a
            // coefficient of 1 gives a sign of -1.
            this.addSingleError(row, (int) (row.terms.get(slack) * -1), strength);
        }
        this.addConstraint(row);
    }

    public void addFloatConstraint(SimplexVariable variableA, SimplexVariable variableB, SimplexVariable variableC, SimplexVariable variableD,
                                   float value, int strength) {
        EquationRow row = this.newRow();
        row.setRatio(variableA, variableB, variableC, variableD, value);
        if (strength != 6) {
            row.addErrors(this, strength);
        }
        this.addConstraint(row);
    }

    /**
     * Same shape as addLessThan with m fixed at 0. The optional error term always uses strength 1.
     */
    public void addConstraintWithSlack(SimplexVariable variableC, SimplexVariable variableB, boolean withError) {
        EquationRow row = this.newRow();
        SimplexVariable slack = this.createSlackVariable();
        slack.strength = 0;
        row.setGreaterThan(variableC, variableB, slack, 0);
        if (withError) {
            int sign = (int) (row.terms.get(slack) * -1);
            this.addSingleError(row, sign, 1);
        }
        this.addConstraint(row);
    }

    /**
     * Builds two rows from the two widgets' edge variables. The vertical term is offset times the
     * sine of biasPercent, read as radians, and the horizontal term uses the cosine. For example,
     * biasPercent 0 with offset 10 gives 0 and 10.
     */
    public void addCenteredConstraint(LayoutWidget guide1, LayoutWidget guide2, float biasPercent,
                                             int offset) {
        SimplexVariable guide1Left = this.createObjectVariable(guide1.getAnchor(Anchor.Side.LEFT));
        SimplexVariable guide1Top = this.createObjectVariable(guide1.getAnchor(Anchor.Side.TOP));
        SimplexVariable guide1Right = this.createObjectVariable(guide1.getAnchor(Anchor.Side.RIGHT));
        SimplexVariable guide1Bottom = this.createObjectVariable(guide1.getAnchor(Anchor.Side.BOTTOM));
        SimplexVariable guide2Left = this.createObjectVariable(guide2.getAnchor(Anchor.Side.LEFT));
        SimplexVariable guide2Top = this.createObjectVariable(guide2.getAnchor(Anchor.Side.TOP));
        SimplexVariable guide2Right = this.createObjectVariable(guide2.getAnchor(Anchor.Side.RIGHT));
        SimplexVariable guide2Bottom = this.createObjectVariable(guide2.getAnchor(Anchor.Side.BOTTOM));
        EquationRow vertical = this.newRow();
        double angle = Math.sin(biasPercent) * offset;
        vertical.setAngle(guide1Top, guide1Bottom, guide2Top, guide2Bottom, (float) angle);
        this.addConstraint(vertical);
        EquationRow horizontal = this.newRow();
        angle = Math.cos(biasPercent) * offset;
        horizontal.setAngle(guide1Left, guide1Right, guide2Left, guide2Right, (float) angle);
        this.addConstraint(horizontal);
    }

    /**
     * The argument must be an Anchor. The value is rounded by adding 0.5 and truncating: 2.5 gives
     * 3, while -2.7 gives -2 because truncation goes toward zero. An anchor with no variable reads
     * as 0.
     */
    public int getObjectValue(Object anchor) {
        SimplexVariable variable = ((Anchor) anchor).getSolverVariable();
        if (variable != null) {
            return (int) (variable.computedValue + 0.5f);
        } else {
            return 0;
        }
    }

    /**
     * Returns the solver to its constructed state. Variables are reset and returned to the pool,
     * the index is emptied, the counters go back to 0 and 1, the objective is cleared, and rows
     * are marked unused before being released.
     */
    public void reset() {
        for (int i = 0; i < this.cache.indexedVariables.length; i++) {
            SimplexVariable variable = this.cache.indexedVariables[i];
            if (variable != null) {
                variable.reset();
            }
        }
        this.cache.variablePool.releaseAll(this.poolVariables, this.poolSize);
        this.poolSize = 0;
        Arrays.fill(this.cache.indexedVariables, null);
        if (this.variablesByName != null) {
            this.variablesByName.clear();
        }
        this.variableCount = 0;
        this.tableau.clear();
        this.rowCount = 1;
        for (int i = 0; i < this.numRows; i++) {
            this.rows[i].used = false;
        }
        this.clearRows();
        this.numRows = 0;
    }

    public void addLowerBound(SimplexVariable variableA, SimplexVariable variableB, int m, int strength) {
        EquationRow row = newRow();
        SimplexVariable slack = createSlackVariable();
        slack.strength = 0;
        row.setLowerThan(variableA, variableB, slack, m);
        if (strength != 6) {
            addSingleError(row, (int) (row.terms.get(slack) * -1), strength);
        }
        addConstraint(row);
    }

    public void addGreaterOrEqual(SimplexVariable variableC, SimplexVariable variableB, boolean withError) {
        EquationRow row = this.newRow();
        SimplexVariable slack = this.createSlackVariable();
        slack.strength = 0;
        row.setLowerThan(variableC, variableB, slack, 0);
        if (withError) {
            float sign = row.terms.get(slack) * (float) -1;
            this.addSingleError(row, (int) sign, 1);
        }
        this.addConstraint(row);
    }

    /**
     * Reuses a pooled row when one is available. SimplexVariable.nextErrorId is called once for
     * every row handed out.
     */
    public EquationRow newRow() {
        EquationRow row = this.cache.rowPool.acquire();
        if (row == null) {
            row = new EquationRow(this.cache);
        } else {
            row.reset();
        }
        SimplexVariable.nextErrorId();
        return row;
    }

    /**
     * Returns the row so the caller can keep a handle to the added constraint.
     */
    public EquationRow addConstraintRow(SimplexVariable variableA, SimplexVariable variableB, int signA, int strength) {
        EquationRow row = this.newRow();
        row.setEquality(variableA, variableB, signA);
        if (strength != 6) {
            row.addErrors(this, strength);
        }
        this.addConstraint(row);
        return row;
    }

    public SimplexVariable createSlackVariable() {
        if (metrics != null) {
            ++metrics.slackVariables;
        }
        if (this.rowCount + 1 >= this.rowCapacity) {
            this.growTables();
        }
        SimplexVariable variable = newVariable(SimplexVariable.Kind.SLACK, null);
        ++this.variableCount;
        ++this.rowCount;
        variable.id = this.variableCount;
        this.cache.indexedVariables[this.variableCount] = variable;
        return variable;
    }

    /**
     * Identical to createSlackVariable apart from the metrics counter it increments.
     */
    public SimplexVariable createExtraSlackVariable() {
        if (metrics != null) {
            ++metrics.extraVariables;
        }
        if (this.rowCount + 1 >= this.rowCapacity) {
            this.growTables();
        }
        SimplexVariable variable = newVariable(SimplexVariable.Kind.SLACK, null);
        ++this.variableCount;
        ++this.rowCount;
        variable.id = this.variableCount;
        this.cache.indexedVariables[this.variableCount] = variable;
        return variable;
    }

    public void optimize() {
        if (metrics != null) {
            ++metrics.optimizeCalls;
        }
        if (this.simplexMode) {
            if (metrics != null) {
                ++metrics.simpleModeChecks;
            }
            // Every live row is already a plain value, so the constants can be saved without
            // running the simplex passes.
            boolean fit = true;
            for (int i = 0; i < this.numRows; i++) {
                EquationRow row = this.rows[i];
                if (!row.simpleDefinition) {
                    fit = false;
                    break;
                }
            }
            if (fit) {
                if (metrics != null) {
                    ++metrics.fullySolved;
                }
                this.saveConstants();
                return;
            }
        }
        this.minimize(this.tableau);
    }

    public SolverCache getCache() {
        return cache;
    }
}
